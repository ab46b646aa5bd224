/*
 * Prepares the client spread control on the server side. It reads the compressed spread json
 * cached on the parent form under "spreadap" and sends it to the client spread, either with values
 * stripped or whole. It builds a SheetManager and stores it in the view's page cache. The
 * automatic-number path also closes and locks the toolbar, then runs a hide command and an area
 * command through SpreadBatchInvoker. The fill-task path fills the sheet combo and turns the step
 * buttons on or off by sheet count.
 */
package kd.sdk.sihc.soehrr.business.spread.helper;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.common.base.Stopwatch;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kd.bos.form.IFormView;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.spread.SpreadClientInvoker;
import kd.sdk.sihc.soehrr.business.spread.command.HideRbForConfigCommand;
import kd.sdk.sihc.soehrr.business.spread.command.SetAreaCommand;
import kd.sdk.sihc.soehrr.business.spread.command.SpreadBatchInvoker;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.enums.PageTypeEnum;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.SheetManager;
import kd.sdk.sihc.soehrr.common.spread.SpreadModelParam;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.util.GzipTools;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

/**
 * @Description 将一些客户端方法集中编制
 */
public final class SpreadCommandHelper {

    private static final Log LOG = LogFactory.getLog(SpreadCommandHelper.class);

    /**
     * The constructor is private because only the static methods are meant to be used.
     */
    private SpreadCommandHelper() {
    }

    /**
     * Describes one cell as a range one row high and one column wide. For example, a cell at row
     * 2, column 5 gives r 2, c 5, rc 1, cc 1 under the SetCellStyleMethod keys.
     */
    public static Map<String, Object> getRangeMap(Cell cell) {
        Map<String, Object> rangeMap = Maps.newHashMapWithExpectedSize(4);
        rangeMap.put(SpreadProperties.SetCellStyleMethod.R.k(), cell.getRow());
        rangeMap.put(SpreadProperties.SetCellStyleMethod.C.k(), cell.getCol());
        rangeMap.put(SpreadProperties.SetCellStyleMethod.RC.k(), 1);
        rangeMap.put(SpreadProperties.SetCellStyleMethod.CC.k(), 1);
        return rangeMap;
    }

    /**
     * Uses the same key layout as the cell version, but the row and column counts come from the
     * selector's spans. A selector starting at row 1, column 0 that spans 3 rows and 2 columns
     * gives 1, 0, 3, 2.
     */
    public static Map<String, Object> getRangeMap(SpreadSelector spreadSelector) {
        Map<String, Object> rangeMap = Maps.newHashMapWithExpectedSize(4);
        rangeMap.put(SpreadProperties.SetCellStyleMethod.R.k(), spreadSelector.getStartRow());
        rangeMap.put(SpreadProperties.SetCellStyleMethod.C.k(), spreadSelector.getStartCol());
        rangeMap.put(SpreadProperties.SetCellStyleMethod.RC.k(), spreadSelector.getSpanRow());
        rangeMap.put(SpreadProperties.SetCellStyleMethod.CC.k(), spreadSelector.getSpanCol());
        return rangeMap;
    }

    /**
     * Description Loads the parent form's spread without its values, locks the toolbar
     * and marks the selected range as the automatic number area.
     */
    public static void initSpreadApForGetNum(SpreadModelParam spreadParam) {
        // 源spread
        String spreadJson = SpreadCommandHelper.getSpreadJsonByPView(spreadParam.getView().getParentView());
        // The cached json is turned into a JSONObject so that its values can be stripped before it
        // is sent.
        JSONObject spreadJsonObject = SpreadJsonHelper.getSpreadJsonByUncompress(spreadJson);
        // 剥离值
        JSONObject blankSpreadJson = SpreadJsonHelper.getBlankSpreadJson(spreadJsonObject);
        // The blanked json is compressed again before it goes to the client, whereas
        // initSpreadApForFormula sends uncompressed text.
        String blankSpreadJsonStr = GzipTools.compressJson(blankSpreadJson.toJSONString());
        SpreadClientInvoker.invokeSetSpreadJsonMethod(spreadParam.getProxy(), spreadParam.getSpreadKey(), blankSpreadJsonStr);
        // 查询出所有的cell信息
        SpreadCommandHelper.genSheetManagerByView(spreadParam.getView(), blankSpreadJson);
        SpreadClientInvoker.invokeCloseToolBar(spreadParam.getProxy(), spreadParam.getSpreadKey());

        SpreadClientInvoker.invokeLockAllToolbarItems(spreadParam.getProxy(), spreadParam.getSpreadKey(), true);

        HideRbForConfigCommand hideCommand = new HideRbForConfigCommand(PageTypeEnum.RPTTPL.getNum());

        // The selector arrives as a serialized string custom parameter and is rebuilt by
        // GzipTools.deSerializedBytes. The cast assumes the string holds a SpreadSelector.
        String selectStr = (String) spreadParam.getView().getFormShowParameter().getCustomParam("spread_selector");
        SheetManager sheetManager = spreadParam.getSheetManager();
        // That one selector becomes the only range under the SYS_AUTO_NUM area setting, which is
        // read from the sheet manager held by spreadParam.
        SetAreaCommand setAreaCommand = new SetAreaCommand(
                MapInitHelper.ofMap(sheetManager.areaConf(AreaSettingEnum.SYS_AUTO_NUM),
                        Collections.singletonList((SpreadSelector) GzipTools.deSerializedBytes(selectStr))));
        // The hide command runs before the area command, and both use the same proxy and spread
        // key.
        SpreadBatchInvoker.getInstance(spreadParam.getProxy(), spreadParam.getSpreadKey(), Lists.newArrayList(hideCommand, setAreaCommand)).call();
    }

    /**
     * Loads the parent form's spread json, values included, onto this spread as uncompressed text.
     * It logs how many milliseconds the load took, timed from before the cache read.
     */
    public static void initSpreadApForFormula(SpreadModelParam spreadParam) {
        Stopwatch stopwatch = Stopwatch.createStarted();
        String spreadJson = SpreadCommandHelper.getSpreadJsonByPView(spreadParam.getView().getParentView());
        String uncompressJson = GzipTools.uncompressJson(spreadJson);
        SpreadClientInvoker.invokeSetSpreadJsonMethod(spreadParam.getProxy(), spreadParam.getSpreadKey(), uncompressJson);
        long elapsed = stopwatch.elapsed(TimeUnit.MILLISECONDS);
        LOG.info("SpreadCommandHelper.initSpreadApForFormula load milliseconds = {}", elapsed);
    }

    /**
     * Description Builds the sheetManager for the view from the compressed spread json.
     */
    public static void genSheetManagerByView(IFormView view, String compressSpreadJson) {
        String uncompressJson = GzipTools.uncompressJson(compressSpreadJson);
        // OrderedField keeps the json keys in the order they appear in the text, so parsed
        // properties keep their original order.
        JSONObject spreadJsonObject = JSONObject.parseObject(uncompressJson, Feature.OrderedField);
        genSheetManagerByView(view, spreadJsonObject);
    }

    /**
     * Description Builds the sheetManager for the view and caches it. If the spread json is null, a default sheet is created.
     */
    public static void genSheetManagerByView(IFormView view, JSONObject spreadJsonObject) {
        //页面的number字段
        String sheetName = null;
        // The sheet name is chosen in this order: the entity's non-empty "number" field, then the
        // sheet the json marks as selected, then "Sheet1". The containsProperty check avoids
        // reading a field the entity does not have.
        if (view.getModel().getDataEntity().containsProperty("number")) {
            sheetName = view.getModel().getDataEntity().getString("number");
        }
        if (HRStringUtils.isEmpty(sheetName)) {
            sheetName = SpreadJsonHelper.getSelectedSheetName(spreadJsonObject);
            if (HRStringUtils.isEmpty(sheetName)) {
                sheetName = "Sheet1";
            }
        }
        SheetManager sheet;
        if (Objects.nonNull(spreadJsonObject)) {
            sheet = new SheetManager(sheetName, spreadJsonObject);
        } else {
            // Without json, the manager is built under the same sheet name from a fixed string
            // constant.
            sheet = new SheetManager(sheetName, "base64H4sIAAAAAAAAA6VUXY7TMBC+ysrPZZWWBUHe2LYrKrEUteUJocqNJ62pY0f2pD9b7Ql45B7cgNvAPRjbSbtRu7xQKY09P9/8fDM5sA1YJ41mKeveXPeuX7MO40qZ7WcHdmD5cmBNydKcKwcdtpLLlaIHR3rDlRQDjpylaCuovQZ7zQuZvbOW7xuFRLAc5Qb6XGWVoqPR93wni6oYRZXRjqXdJKlB+qbcf+IOYbjLQE1xr+CYQTAY7hC0CCYTrpfQRMoax/fABdhxWUMTcFY5NMUH6ZClX77SXcny1nArjkYvO8ytAJCOBzaZzR8UgsN5ZpSCDOdJcvPWa6g+ivecAVXrpuDvIJqsrK+o0hT4la8w862YmG285tY8gJ5ZLpXUSxJPUWbrmRmKU1ltm75RVaEvmOEKQmrjPJcZUCoisHMI7xlf+C4eWHL8c7GxB5YbnxzTxhZcXbVf3V65uyLi5MJK9kg/goWcVwo99x+NgEtQwevPz++/f/1gdWJ3UXNrxJ5EymRr36HAakClLkXWBk3W/whzhhggiIn/hVCQYx+UGmkBuzA4aMq2wAV648zUnbQNmyequyEdlr6Ih1raS0IMvcQVmcSqxxUSrRDQaFUK5wc0VkM8P6ulnKbIMWjo7p6cTfSJg3Kcb6/hFZp7sMu4NiOdGxfXobRSo7/7OCUvwU7lQ+jTVgqf7Btf3gr87lPmYVfXUgtfxaN3NxibcgoXV3UCjoBorl3rOxHFMcO2ZqTpw4NnDlF8yWFAfOB5hCi+5HAnaXFtSzQUEseLb1RC27Tu/hn4+GmHaxW1QdZDQqP0F9LgFm1ZBQAA");
        }
        // Nothing is returned; storing the manager in the view's page cache is the method's only
        // result.
        sheet.setSheetCache(view.getPageCache());
    }

    /**
     * 通过spreadJsonObject创建*Manager
     */
    public static void generateBookManagerByView(IFormView view, JSONObject jsonObject, Map<String, String> maps) {
        SheetManager sheet;
        if (!Objects.isNull(jsonObject)) {
            ComboEdit comboEdit = view.getControl("sheetcombo");
            List<ComboItem> comboItems = SpreadJsonHelper.getSheetComboList(jsonObject, maps);
            // An empty list leaves the existing combo items in place instead of clearing them.
            if (!comboItems.isEmpty()) {
                comboEdit.setComboItems(comboItems);
            }
            // With at most one sheet item, the previous and next step buttons are disabled; with
            // two or more, they are enabled.
            if (comboItems.isEmpty() || comboItems.size() == 1) {
                view.setEnable(Boolean.FALSE, new String[]{"filltaskpreviousstep", "filltasknextstep"});
            } else {
                view.setEnable(Boolean.TRUE, new String[]{"filltaskpreviousstep", "filltasknextstep"});
            }
            LOG.info("SpreadCommandHelper.generateBookManagerByView fillTaskId = {}", view.getModel().getValue("id"));
            List<String> sheetNameList = SpreadJsonHelper.getSheetNameList(jsonObject);
            LOG.info("SpreadCommandHelper.generateBookManagerByView sheetNameList = {}", sheetNameList);
            // Unlike genSheetManagerByView, this manager receives every sheet name in the json,
            // not just one.
            sheet = new SheetManager(sheetNameList, jsonObject);
        } else {
            // With no json, a single sheet named "Sheet1" is built through the flag constructor
            // instead.
            sheet = new SheetManager("Sheet1", false);
        }
        sheet.setSheetCache(view.getPageCache());
    }

    /**
     * Description Gets the spread source data from the parent form cache
     */
    public static String getSpreadJsonByPView(IFormView parentView) {
        // A missing parent view gives an empty string rather than null.
        if (null == parentView) {
            return "";
        }
        // Returns the big object that the parent's page cache holds under "spreadap", the same key
        // that setSpreadJsonByPView writes.
        return parentView.getPageCache().getBigObject("spreadap");
    }

    /**
     * Description Reverse writing cell data to parent form cache
     */
    public static void setSpreadJsonByPView(IFormView parentView, String spreadJson) {
        if (null == parentView) {
            return;
        }
        // Empty json removes the cached entry instead of storing a blank value, so the parent
        // never keeps an empty string under "spreadap".
        if (HRStringUtils.isEmpty(spreadJson)) {
            parentView.getPageCache().removeBigObject("spreadap");
        } else {
            parentView.getPageCache().putBigObject("spreadap", spreadJson);
        }
    }
}
