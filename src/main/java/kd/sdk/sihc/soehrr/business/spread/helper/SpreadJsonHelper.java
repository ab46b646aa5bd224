/*
 * Static helpers that read and rewrite spreadsheet template JSON. The root object holds a "sheets"
 * map from sheet name to sheet object, and each sheet keeps its cells under data.dataTable, next
 * to a root-level "namedStyles" array. Compressed strings are expanded with GzipTools, parsed with
 * Feature.OrderedField, edited in place and compressed again. Several methods take "the first
 * sheet" from the stored key order, while display order comes from each sheet's "index" value.
 * Selection is a per-sheet isSelected flag plus the root activeSheetIndex, and the merge methods
 * update both together.
 */
package kd.sdk.sihc.soehrr.business.spread.helper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.field.ComboItem;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.common.util.HRCollUtil;
import kd.hr.hbp.common.util.HRMapUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.enums.CusExceptionEnum;
import kd.sdk.sihc.soehrr.common.spread.SheetManager;
import kd.sdk.sihc.soehrr.common.util.GzipTools;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 解析spreadJson字段
 */
public final class SpreadJsonHelper {
    /**
     * Root key of the map from sheet name to sheet object; every lookup in this class goes through
     * it.
     */
    public static final String SHEETS = "sheets";
    /**
     * 页签中的数据表名
     */
    public static final String DATA_TABLE = "dataTable";
    /**
     * Root-level array of named styles shared by all sheets; addTarSheetToSrcSheets appends one
     * template's array to the other's.
     */
    public static final String NAMED_STYLES = "namedStyles";
    public static final String BACK_COLOR = "backColor";
    public static final String COLOR = "color";
    /**
     * White background written over non-white cell backgrounds by getBlankSpreadJson; STD_COLOR is
     * the black it writes into border colors.
     */
    public static final String STD_BACK_COLOR = "rgb(255, 255, 255)";
    public static final String BORDER = "border";
    public static final String STD_COLOR = "#000000";
    /**
     * Root sheet count; addTarSheetToSrcSheets increments it, addRptsToSrcSpread recomputes or
     * removes it, and genNewOneSheetJson removes it.
     */
    public static final String SHEET_COUNT = "sheetCount";
    public static final String PARENT_NAME = "parentName";
    /**
     * isSelected is a per-sheet flag, index is a sheet's display position, and activeSheetIndex at
     * the root holds the index of the selected sheet.
     */
    public static final String IS_SELECTED = "isSelected";
    public static final String INDEX = "index";
    public static final String ACTIVE_SHEET_INDEX = "activeSheetIndex";
    private static final Log LOG = LogFactory.getLog(SpreadJsonHelper.class);


    /**
     * Private constructor; the class is only used through its static methods.
     */
    private SpreadJsonHelper() {
    }

    /**
     * 根据压缩后的模板json解压成spreadJsonObj
     *
     * @param compressSpreadJson 压缩后的json
     * @return JSONObject
     */
    public static JSONObject getSpreadJsonByUncompress(String compressSpreadJson) {
        String uncompressJson = GzipTools.uncompressJson(compressSpreadJson);
        // OrderedField keeps sheet keys in their written order, so later iterator().next() calls
        // return the first sheet as stored rather than a hash-ordered one.
        return JSONObject.parseObject(uncompressJson, Feature.OrderedField);
    }

    /**
     * 获取SpreadJson工作表中数据表（dataTable）的json
     *
     * @param object
     * @return JSONObject
     */
    public static JSONObject getDataTable(JSONObject object, String sheetName) {
        // Falls back to the first stored sheet when sheetName is absent; a sheet without a "data"
        // node makes the next line throw NullPointerException.
        JSONObject sheetDataBySheetName = SpreadJsonHelper.getSheetDataBySheetName(object, sheetName);
        JSONObject data = (JSONObject) sheetDataBySheetName.get("data");
        return (JSONObject) data.get(DATA_TABLE);
    }

    /**
     * 获取sheet页签json数据
     *
     * @param object
     * @param sheetName
     * @return JSONObject
     */
    public static JSONObject getSheetDataBySheetName(JSONObject object, String sheetName) {
        JSONObject sheets = (JSONObject) object.get(SHEETS);
        // The first stored sheet is picked before the name check so that it serves as the
        // fallback; an empty sheets map makes next() throw NoSuchElementException.
        JSONObject sheet = (JSONObject) sheets.values().iterator().next();
        // 找不到指定sheetName时取第一个页签
        if (sheets.containsKey(sheetName)) {
            sheet = (JSONObject) sheets.get(sheetName);
        }
        return sheet;
    }


    /**
     * 获取模板中单元格数据以及样式内容，成对表格中指定页签的原始单元格数据
     *
     * @param spreadJsonObject 模板的spreadjson
     * @param sheetName        页签名称
     * @return Pair
     */
    public static Pair<JSONObject, JSONArray> getFromJsonDataTableByName(JSONObject spreadJsonObject, final String sheetName) {
        // The second element of the pair is null when the template has no namedStyles array.
        JSONArray nameStyles = spreadJsonObject.getJSONArray(NAMED_STYLES);
        JSONObject dataTable = getDataTable(spreadJsonObject, sheetName);
        return Pair.of(dataTable, nameStyles);
    }

    /**
     * 获取sheet页签名称集合
     *
     * @param object
     * @return List<String>
     */
    public static List<String> getSheetNameList(JSONObject object) {
        JSONObject sheets = (JSONObject) object.get(SHEETS);
        // getIntValue yields 0 for a missing index, and the stable sort keeps stored order among
        // equal indexes, so unindexed sheets come first in their original order.
        List<String> keyNameList = sheets.keySet().stream()
                .sorted(Comparator.comparingInt(key -> sheets.getJSONObject(key).getIntValue(INDEX)))
                .collect(Collectors.toList());
        return keyNameList;
    }

    /**
     * 获取表格组件sheet页签数据集合
     */
    public static List<ComboItem> getSheetComboList(JSONObject object, Map<String, String> maps) {
        JSONObject sheets = (JSONObject) object.get(SHEETS);
        //根据excel模板中页签顺序对页签进行排序
        List<String> keyNameList = sheets.keySet().stream()
                .sorted(Comparator.comparingInt(key -> sheets.getJSONObject(key).getIntValue(INDEX)))
                .collect(Collectors.toList());
        // Each item's value is the sheet key and its caption comes from maps when present, e.g.
        // maps {"R01":"Salary"} gives caption "Salary" with value "R01"; unmapped keys show as
        // themselves.
        List<ComboItem> comboItems = Lists.newArrayListWithCapacity(keyNameList.size());
        keyNameList.forEach(key -> {
            ComboItem comboItem = new ComboItem();
            String name = maps.containsKey(key) ? maps.get(key) : key;
            comboItem.setCaption(new LocaleString(name));
            comboItem.setValue(key);
            comboItems.add(comboItem);
        });
        return comboItems;
    }

    /**
     * 获取封装后的某个sheet页签下的json,只返回第一个sheet的json
     *
     * @return JSONObject
     */
    public static JSONObject getFirstSheetJson(String spreadJson) {
        // Returns the first sheet in stored key order, not the one with the lowest index, or null
        // when parsing yields nothing; addRptsToSrcSpread relies on the null to skip an entry.
        String uncompressJson = GzipTools.uncompressJson(spreadJson);
        JSONObject object = JSONObject.parseObject(uncompressJson, Feature.OrderedField);
        if (Objects.isNull(object)) {
            return null;
        }
        JSONObject sheets = (JSONObject) object.get(SHEETS);
        JSONObject sheet = (JSONObject) sheets.values().iterator().next();
        return sheet;
    }


    /**
     * 获取缓存中的spreadjson
     *
     * @return SheetManager
     */
    public static SheetManager getSpreadSheet(IFormView view) {
        IPageCache pageCache = view.getPageCache();
        // The cached string is read from the page cache; an empty value and a value SheetManager
        // cannot parse both raise the same KDException.
        String sheetStr = pageCache.get("spread_table_data_cache");
        if (HRStringUtils.isEmpty(sheetStr)) {
            throw new KDException(BosErrorCode.paramError
                    , String.format(CusExceptionEnum.DATA_ERROR.getName(), "initParam"));
        }
        SheetManager sheetManager = SheetManager.getSheetFromJsonStr(sheetStr);
        if (Objects.isNull(sheetManager)) {
            throw new KDException(BosErrorCode.paramError
                    , String.format(CusExceptionEnum.DATA_ERROR.getName(), "initParam"));
        }
        return sheetManager;
    }

    /**
     * 构建空的 sheet模板JSON
     *
     * @param spreadJsonObject
     * @return
     */
    public static JSONObject getBlankSpreadJson(JSONObject spreadJsonObject, String sheetNumber) {

        // Works on the passed object in place and returns that same object. Named styles lose
        // their backColor, cell backgrounds present on a style become white, and every border*
        // entry's color becomes black, so colors are reset while values stay.
        JSONObject dataTable = getDataTable(spreadJsonObject, sheetNumber);
        JSONArray nameStyles = spreadJsonObject.getJSONArray(NAMED_STYLES);
        if (Objects.nonNull(nameStyles)) {
            for (Object nameStyle : nameStyles) {
                JSONObject styleJsonObj = (JSONObject) nameStyle;
                styleJsonObj.put(BACK_COLOR, null);
            }
        }
        // dataTable is walked as row key to object of column key to cell object; each level is
        // cast directly to JSONObject.
        for (Map.Entry<String, Object> entry : dataTable.entrySet()) {
            JSONObject valueJson = (JSONObject) entry.getValue();

            for (Map.Entry<String, Object> valueEntry : valueJson.entrySet()) {
                JSONObject value = (JSONObject) valueEntry.getValue();
                Object styleObj = value.get("style");
                if (Objects.isNull(styleObj)) {
                    continue;
                }
                // A string style refers to a named style by name and is left as it is; the named
                // styles were already stripped of backColor above.
                if (styleObj instanceof String) {
                    continue;//样式为字符串时不处理
                }
                JSONObject style = (JSONObject) styleObj;
                // A cell style with no backColor key gets none added; only an existing non-white
                // value is replaced.
                if (style.containsKey(BACK_COLOR)) {
                    String backColor = style.getString(BACK_COLOR);
                    if (!HRStringUtils.equals(backColor, STD_BACK_COLOR)) {
                        style.put(BACK_COLOR, STD_BACK_COLOR);
                    }
                }
                // Only the nested border objects are written inside this loop, never the style
                // map's own keys, so iterating its keySet is not disturbed.
                Set<String> keys = style.keySet();
                for (String key : keys) {
                    if (key.startsWith(BORDER)) {
                        JSONObject border = style.getJSONObject(key);
                        if (Objects.isNull(border)) {
                            continue;
                        }
                        String color = border.getString(COLOR);
                        if (!HRStringUtils.equals(color, STD_COLOR)) {
                            border.put(COLOR, STD_COLOR);
                        }
                    }
                }

            }
        }
        return spreadJsonObject;
    }

    /**
     * 构建空的 sheet模板JSON---默认sheetName是Sheet1
     *
     * @param spreadJsonObject
     * @return
     */
    public static JSONObject getBlankSpreadJson(JSONObject spreadJsonObject) {
        // 默认取sheetName为Sheet1的页签
        return SpreadJsonHelper.getBlankSpreadJson(spreadJsonObject, "Sheet1");
    }

    /**
     * 把成对表格中的某一个页签的spreadJson数据，添加到被引用模板表格中，返回合并后的spreadjson
     *
     * @param tarCurrentJson 被引用模板表格对应的数据
     * @param srcSpreadJson  成对表格对应的数据中需要引用的数据
     * @return 合并后的字符串
     */
    public static String addTarSheetToSrcSheets(String tarCurrentJson, String srcSpreadJson, String newSheetName) {
        // Appends the first stored sheet of the target template to the source under newSheetName
        // and makes it the selected sheet. If that name already exists, the target's content is
        // not used and the existing sheet is only reselected.
        String srcUncompressJson = GzipTools.uncompressJson(srcSpreadJson);
        String tarUncompressJson = GzipTools.uncompressJson(tarCurrentJson);

        JSONObject tarSpreadObject = JSONObject.parseObject(tarUncompressJson, Feature.OrderedField);
        JSONObject tarSheets = (JSONObject) tarSpreadObject.get(SHEETS);
        JSONObject tarFirstSheet = (JSONObject) tarSheets.values().iterator().next();
        // Marked as selected before branching; the flag only reaches the output in the append
        // branch.
        tarFirstSheet.put(IS_SELECTED, true);
        JSONObject srcSheetJson = JSONObject.parseObject(srcUncompressJson, Feature.OrderedField);
        if (!srcSheetJson.getJSONObject(SHEETS).containsKey(newSheetName)) {
            Integer sheetCount = srcSheetJson.getInteger(SHEET_COUNT);
            // A missing sheetCount is treated as one existing sheet, so the new sheet gets count 2
            // and index 1; e.g. a stored count of 3 gives count 4, index 3 and activeSheetIndex 3.
            if (null == sheetCount) {
                sheetCount = 2;
            } else {
                sheetCount++;
            }
            // 所有的都是不选择
            srcSheetJson.getJSONObject(SHEETS).forEach((name, sheet) -> {
                JSONObject tarSheet = (JSONObject) sheet;
                tarSheet.put(IS_SELECTED, false);
            });

            srcSheetJson.put(SHEET_COUNT, sheetCount);
            tarFirstSheet.put(INDEX, sheetCount - 1);
            srcSheetJson.put(ACTIVE_SHEET_INDEX, sheetCount - 1);

            // 合并自定义样式
            if (tarSpreadObject.containsKey(NAMED_STYLES)) {
                JSONArray tarNameStyles = tarSpreadObject.getJSONArray(NAMED_STYLES);
                JSONArray srcNameStyle = srcSheetJson.getJSONArray(NAMED_STYLES);
                // 自定义样式为空
                if (HRCollUtil.isEmpty(srcNameStyle)) {
                    // With no source styles the target array is used as is; otherwise it is
                    // appended without removing duplicate names.
                    srcSheetJson.put(NAMED_STYLES, tarNameStyles);
                } else {
                    srcNameStyle.addAll(tarNameStyles);
                }
            }
            JSONObject sheets = (JSONObject) srcSheetJson.get(SHEETS);
            // put appends the new key at the end of the ordered map, so the first stored entry is
            // still an original source sheet.
            sheets.put(newSheetName, tarFirstSheet);
            JSONObject srcFirstSheet = (JSONObject) sheets.values().iterator().next();
            srcFirstSheet.put(IS_SELECTED, false);
            String result = srcSheetJson.toJSONString();
            return GzipTools.compressJson(result);
        } else {
            // The name is already present: only the selection moves to it, and activeSheetIndex
            // takes that sheet's index.
            srcSheetJson.getJSONObject(SHEETS).forEach((name, sheet) -> {
                if (newSheetName.equals(name)) {
                    JSONObject tarSheet = (JSONObject) sheet;
                    tarSheet.put(IS_SELECTED, true);
                    srcSheetJson.put(ACTIVE_SHEET_INDEX, tarSheet.getInteger(INDEX));
                } else {
                    JSONObject tarSheet = (JSONObject) sheet;
                    tarSheet.put(IS_SELECTED, false);
                }
            });
            String result = srcSheetJson.toJSONString();
            return GzipTools.compressJson(result);
        }
    }

    /**
     * 指定显示的sheet项
     *
     * @param srcSpreadJson 被引用模板表格对应的数据
     * @param sheetName     需要选择的sheetName
     * @return 合并后的字符串
     */
    public static String displaySelSheet(String srcSpreadJson, String sheetName) {
        String srcUncompressJson = GzipTools.uncompressJson(srcSpreadJson);
        JSONObject srcSheetJson = JSONObject.parseObject(srcUncompressJson, Feature.OrderedField);
        // Selects the matching sheet and deselects the rest; if no name matches, all sheets end up
        // deselected and activeSheetIndex keeps its previous value.
        srcSheetJson.getJSONObject(SHEETS).forEach((name, sheet) -> {
            if (sheetName.equals(name)) {
                JSONObject tarSheet = (JSONObject) sheet;
                tarSheet.put(IS_SELECTED, true);
                srcSheetJson.put(ACTIVE_SHEET_INDEX, tarSheet.getInteger(INDEX));
            } else {
                JSONObject tarSheet = (JSONObject) sheet;
                tarSheet.put(IS_SELECTED, false);
            }
        });
        String result = srcSheetJson.toJSONString();
        return GzipTools.compressJson(result);
    }

    /**
     * 把查询表格列表中选择的数据添加到头部表格中
     *
     * @param rptTplMaps    查询表格map---key是查询表格编码； value是截取的spreadjson
     * @param tarSpreadJson 被引用模板表格对应的数据
     * @param rptTplNumber  当前的rptTp编码,可以缺省，编码不存在，则不做过滤
     * @return 合并后的字符串
     */
    public static String addRptsToSrcSpread(Map<String, String> rptTplMaps, String tarSpreadJson, String rptTplNumber) {
        // Rebuilds the target so it keeps only its index-0 header sheet, followed by the first
        // sheet of each report JSON, stored under the report number with indexes 1, 2 and so on.
        String tarUncompressJson = GzipTools.uncompressJson(tarSpreadJson);
        JSONObject tarSheetJson = JSONObject.parseObject(tarUncompressJson, Feature.OrderedField);
        JSONObject tarSheets = (JSONObject) tarSheetJson.get(SHEETS);
        JSONObject newTarSheets = new JSONObject();
        Set<String> rptTplNumbers = rptTplMaps.keySet();

        List<String> orderSheetNames = getOrderSheetNames(tarSheetJson);
        Set<String> sheetNames = Sets.newHashSet(orderSheetNames);
        // Example: target sheets {head, A, B} and rptTplNumber "head" leave {A, B}; map keys {A,
        // B} match and the input string is returned unchanged, while keys {A, C} trigger a
        // rebuild.
        sheetNames.remove(rptTplNumber);
        //所有的编码都相同,直接跳过
        if (rptTplNumbers.equals(sheetNames)) {
            LOG.info("SpreadJsonHelper.addRptsToSrcSpread not need merge...");
            return tarSpreadJson;
        }
        tarSheets.forEach((name, sheet) -> {
            JSONObject tarSheet = (JSONObject) sheet;
            // Only the sheet at index 0 survives; a sheet with no index unboxes null here and
            // throws NullPointerException.
            if (tarSheet.getInteger(INDEX) == 0) {
                tarSheet.put(IS_SELECTED, false);
                newTarSheets.put(name, tarSheet);
            }
        });

        // The root now holds newTarSheets itself, so the sheets added to it in the loop below
        // appear in the output.
        tarSheetJson.put(SHEETS, newTarSheets);

        if (!HRMapUtils.isEmpty(rptTplMaps)) {
            // The count covers every map entry plus the header, even entries skipped later for a
            // null sheet, whereas index only advances for sheets actually added.
            int sheetCount = rptTplMaps.size() + 1;
            tarSheetJson.put(SHEET_COUNT, sheetCount);
            tarSheetJson.put(ACTIVE_SHEET_INDEX, 0);
            int index = 1;
            for (Map.Entry<String, String> rptTplEntry : rptTplMaps.entrySet()) {
                String spreadJson = rptTplEntry.getValue();
                String queryNumber = rptTplEntry.getKey();
                LOG.info("SpreadJsonHelper.addRptsToSrcSpread add rptTplNumber = {}", queryNumber);
                JSONObject srcSheetJson = getFirstSheetJson(spreadJson);
                if (Objects.isNull(srcSheetJson)) {
                    continue;
                }
                srcSheetJson.put(INDEX, index);
                srcSheetJson.put(IS_SELECTED, false);
                index++;
                newTarSheets.put(queryNumber, srcSheetJson);
            }
        } else {
            // With no reports the header stands alone, so the stale count is dropped rather than
            // set to 1.
            tarSheetJson.remove(SHEET_COUNT);
            LOG.info("SpreadJsonHelper.addRptsToSrcSpread only has self...");
        }
        String result = tarSheetJson.toJSONString();
        return GzipTools.compressJson(result);
    }


    /**
     * 获取根节点下所有的Sheets对象
     *
     * @param spreadJsonObject 全量spreadJson
     * @return sheets
     */
    public static JSONObject getSheets(JSONObject spreadJsonObject) {
        return (JSONObject) spreadJsonObject.get(SHEETS);
    }


    /**
     * 获取第一个选中的sheet的name属性(全量)
     *
     * @param spreadJsonObject 全量spreadJson
     * @return sheetName
     */
    public static String getSelectedSheetName(JSONObject spreadJsonObject) {
        // Returns "" for a null object, a missing sheets node or no selected sheet; otherwise
        // returns the first selected sheet in stored order.
        if (Objects.isNull(spreadJsonObject)) {
            return "";
        }
        JSONObject sheets = spreadJsonObject.getJSONObject(SHEETS);
        if (Objects.isNull(sheets)) {
            return "";
        }
        Optional<Map.Entry<String, Object>> isSelected = sheets.entrySet().stream()
                .filter(sheet -> Boolean.TRUE.equals(((JSONObject) sheet.getValue()).getBoolean(IS_SELECTED)))
                .findFirst();
        if (isSelected.isPresent()) {
            return isSelected.get().getKey();
        }
        return "";
    }

    /**
     * 根据页签索引排序获取sheet页签的名称集合
     *
     * @param spreadJsonObject
     * @return
     */
    public static List<String> getOrderSheetNames(JSONObject spreadJsonObject) {
        // Same index ordering as getSheetNameList, but a missing sheets node yields an empty list
        // instead of an exception.
        JSONObject sheets = spreadJsonObject.getJSONObject(SHEETS);
        if (Objects.isNull(sheets)) {
            return Collections.emptyList();
        }
        return sheets.keySet().stream()
                .sorted(Comparator.comparingInt(key -> sheets.getJSONObject(key).getIntValue(INDEX)))
                .collect(Collectors.toList());
    }


    /**
     * 生成一个新的sheet对象Json, 只保留sheetName对应的页签.
     *
     * @param uncompressJson
     * @param sheetName
     * @return
     */
    public static JSONObject genNewOneSheetJson(final String uncompressJson, String sheetName) {
        JSONObject spreadJsonObject = JSONObject.parseObject(uncompressJson, Feature.OrderedField);
        // If sheetName is absent, the first stored sheet is taken and re-keyed under sheetName in
        // the rebuilt map.
        JSONObject splitSheetContent = getSheetDataBySheetName(spreadJsonObject, sheetName);
        //标记sheetName为选择状态
        splitSheetContent.put(IS_SELECTED, true);
        // 修改索引为0
        splitSheetContent.put(INDEX, 0);
        // 重建sheets节点
        spreadJsonObject.put(SHEETS, MapInitHelper.ofMap(sheetName, splitSheetContent));
        // 移除多余属性
        spreadJsonObject.remove(SHEET_COUNT);
        // The sheet count and active index are removed because the one remaining sheet already
        // carries index 0 and isSelected; namedStyles stay untouched.
        spreadJsonObject.remove(ACTIVE_SHEET_INDEX);
        return spreadJsonObject;
    }

    /**
     * 获取表格名称与datatable的映射
     *
     * @param spreadJsonObject 外层模板spreadjson
     * @return Map
     */
    public static Map<String, JSONObject> sheetNameMapDataTable(JSONObject spreadJsonObject) {
        JSONObject sheets = (JSONObject) spreadJsonObject.get(SHEETS);
        // The result is a HashMap, so its iteration order does not follow the index sort below;
        // the sort only fixes the order in which entries are inserted.
        Map<String, JSONObject> datatableMap = new HashMap<>();
        List<String> keyNameList = sheets.keySet().stream()
                .sorted(Comparator.comparingInt(key -> sheets.getJSONObject(key).getIntValue(INDEX)))
                .collect(Collectors.toList());
        // Each sheet must have data and dataTable nodes; a sheet missing data throws
        // NullPointerException on the next lookup.
        keyNameList.forEach(sheetName -> {
            JSONObject sheet = sheets.getJSONObject(sheetName);
            JSONObject data = sheet.getJSONObject("data");
            JSONObject datatable = data.getJSONObject(DATA_TABLE);
            datatableMap.put(sheetName, datatable);
        });
        return datatableMap;
    }

    /**
     * 修改模板的sheetName为新的sheetNumber
     *
     * @param spreadJsonObject 模板
     * @param newRptTplNumber  新编码
     */
    public static void refreshRptTplNumber(JSONObject spreadJsonObject, String newRptTplNumber, String oldRptTplNumber) {
        JSONObject sheets = spreadJsonObject.getJSONObject(SpreadJsonHelper.SHEETS);
        // Does nothing when the old number is not a sheet key; otherwise the sheet's "name" field
        // and its map key both change to the new number.
        JSONObject oldRptTpl = sheets.getJSONObject(oldRptTplNumber);
        if (null == oldRptTpl) {
            return;
        }
        oldRptTpl.put("name", newRptTplNumber);
        // The moved sheet is appended under the new key, so it moves to the end of stored order,
        // and an existing sheet with that key is replaced.
        sheets.put(newRptTplNumber, oldRptTpl);
        sheets.remove(oldRptTplNumber);
    }

}
