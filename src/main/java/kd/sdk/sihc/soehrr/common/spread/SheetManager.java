/*
 * Keeps the sheets of one spreadsheet control as DataTableManager objects and tracks which one is
 * selected. It also holds state shared across sheets: an area relation, a highlighted cell block,
 * area configurations and the named styles. Constructors and addSheet fill sheets from
 * gzip-compressed or already parsed spreadsheet JSON. The whole object is gzip-serialized into the
 * form's page cache under one key and read back with getSheetFromView, so changes reach later
 * requests only after setSheetCache saves it again. Most per-cell calls go through the selected
 * sheet, so the selected name must match a registered sheet, or they act on a fresh, unregistered
 * one.
 */
package kd.sdk.sihc.soehrr.common.spread;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.areaconf.RptAreaConfService;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadJsonHelper;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.report.dto.AreaSettingDto;
import kd.sdk.sihc.soehrr.common.report.dto.ReportCacheDto;
import kd.sdk.sihc.soehrr.common.report.invoker.CacheObjInvoker;
import kd.sdk.sihc.soehrr.common.util.GzipTools;
import kd.sdk.sihc.soehrr.common.util.SupportGZip;

import org.jetbrains.annotations.NotNull;

/**
 * Description：Sheet 管理类
 *
 */
public class SheetManager implements Serializable, SupportGZip, Iterable<DataTableManager> {

    private static final long serialVersionUID = -5492464289021543561L;
    /**
     * Registration order; the iterator and every per-sheet loop follow it.
     */
    private List<DataTableManager> sheets = Lists.newArrayListWithExpectedSize(10);

    private AreaSettingDto relationDto;

    /**
     * 高亮区域
     */
    private List<List<Cell>> highlightArea;

    /**
     * 区域配置
     */
    private Map<AreaSettingEnum, RptAreaConf> rptAreaConfMapping = RptAreaConfService.ins().initRptAreaConf();

    /**
     * 当前选择的页签名称
     */
    private String selectNowSheetName;

    /**
     * Named styles from the last JSON parsed by the JSON constructors, addSheet or
     * parseSelectStyle; each parse replaces them rather than merging.
     */
    private JSONArray nameStyles;

    /**
     * Registers the sheet, selects it and loads its table at once.
     */
    public SheetManager(String sheetName) {
        this.selectNowSheetName = sheetName;
        this.addSheet(sheetName);
        DataTableManager dataTableManager = this.getSheet(sheetName);
        dataTableManager.loadTable();
    }

    /**
     * Same as the one-name constructor, but loading is skipped when loadTable is false.
     */
    public SheetManager(String sheetName, boolean loadTable) {
        this.selectNowSheetName = sheetName;
        this.addSheet(sheetName);
        if (loadTable) {
            DataTableManager dataTableManager = this.getSheet(sheetName);
            dataTableManager.loadTable();
        }
    }

    /**
     * Decompresses the JSON and parses it keeping key order (Feature.OrderedField), then fills the
     * only sheet from it and keeps its named styles.
     */
    public SheetManager(String sheetName, String compressSpreadJson) {
        this.addSheet(sheetName);
        DataTableManager dataTableManager = this.getSheet(sheetName);
        // 解析json
        String uncompressJson = GzipTools.uncompressJson(compressSpreadJson);
        JSONObject spreadJsonObject = JSONObject.parseObject(uncompressJson, Feature.OrderedField);
        JSONArray nameStyles = spreadJsonObject.getJSONArray("namedStyles");
        dataTableManager.parseJsonTableData(spreadJsonObject, nameStyles);
        this.selectNowSheetName = sheetName;
        this.nameStyles = nameStyles;
    }

    /**
     * Same as the compressed constructor, for JSON that has already been parsed.
     */
    public SheetManager(String sheetName, JSONObject spreadJsonObject) {
        this.addSheet(sheetName);
        DataTableManager dataTableManager = this.getSheet(sheetName);
        // 解析json
        JSONArray nameStyles = spreadJsonObject.getJSONArray("namedStyles");
        dataTableManager.parseJsonTableData(spreadJsonObject, nameStyles);
        this.selectNowSheetName = sheetName;
        this.nameStyles = nameStyles;
    }

    /**
     * Only registers empty sheets, without parsing their tables. The selection is read from the
     * JSON, overriding the first-name selection made by addSheet.
     */
    public SheetManager(List<String> sheetNames, JSONObject spreadJsonObject) {
        for (String sheetName : sheetNames) {
            this.addSheet(sheetName);
        }
        this.selectNowSheetName = SpreadJsonHelper.getSelectedSheetName(spreadJsonObject);
    }

    /**
     * Area configurations are still loaded from RptAreaConfService here, since the field
     * initializer runs for every constructor.
     */
    public SheetManager() {

    }

    // 选择页签
    public void selectSheet(String selectNowSheetName) {
        this.selectNowSheetName = selectNowSheetName;
    }

    /**
     * Matches names with HRStringUtils.equals and returns the first hit. An unknown name yields a
     * new DataTableManager that is not added to the list, so work done on it is not kept by this
     * manager.
     */
    public final DataTableManager getSheet(String sheetName) {
        for (DataTableManager dataTableManager : sheets) {
            if (HRStringUtils.equals(sheetName, dataTableManager.getSheetName())) {
                return dataTableManager;
            }
        }
        return new DataTableManager(sheetName);
    }

    public int getSheetsCount() {
        return sheets.size();
    }

    /**
     * Removes every sheet with that name. The selected name is left unchanged even if it named a
     * removed sheet.
     */
    public void removeDataTableManager(String sheetName) {
        sheets.removeIf(sheet -> HRStringUtils.equals(sheet.getSheetName(), sheetName));
    }

    /**
     * The first sheet added becomes the selected one.
     */
    private void addSheet(String sheetName) {
        if (sheets.size() == 0) {
            this.selectNowSheetName = sheetName;
        }
        sheets.add(new DataTableManager(sheetName));
    }

    /**
     * Parses into the sheet registered under this name; a name not yet registered is appended as
     * a new sheet.
     */
    public void addSheet(String sheetName, String spreadCompressJson) {
        // As in the private overload, a sheet added to an empty list becomes the selected one.
        if (this.sheets.size() == 0) {
            this.selectNowSheetName = sheetName;
        }
        DataTableManager dataTableManager = this.getSheet(sheetName);
        if (!this.sheets.contains(dataTableManager)) {
            this.sheets.add(dataTableManager);
        }
        // 解析json
        String uncompressJson = GzipTools.uncompressJson(spreadCompressJson);
        JSONObject spreadJsonObject = JSONObject.parseObject(uncompressJson, Feature.OrderedField);
        JSONArray nameStyles = spreadJsonObject.getJSONArray("namedStyles");
        dataTableManager.parseJsonTableData(spreadJsonObject, nameStyles);
        this.nameStyles = nameStyles;
    }

    @NotNull
    @Override
    public Iterator<DataTableManager> iterator() {
        return sheets.iterator();
    }

    /**
     * Serializes this whole manager, all sheets included, to a compressed string via GzipTools.
     */
    public String serializedStr() {
        return GzipTools.toByteSerialized(this);
    }


    /**
     * Returns null for a null or empty string, otherwise the object rebuilt by GzipTools.
     */
    public static SheetManager getSheetFromJsonStr(String compressSheetStr) {
        if (HRStringUtils.isEmpty(compressSheetStr)) {
            return null;
        }
        return GzipTools.deSerializedBytes(compressSheetStr);
    }

    /**
     * Returns null when nothing is cached under the key.
     */
    public static SheetManager getSheetFromView(IFormView formView) {
        String sheetStr = formView.getPageCache().get("spread_table_data_cache");
        return getSheetFromJsonStr(sheetStr);
    }

    /**
     * Overwrites the cached copy; call it after any change that later requests must see.
     */
    public void setSheetCache(IPageCache pageCache) {
        pageCache.put("spread_table_data_cache", this.serializedStr());
    }

    public void setSheetCache(IFormView view) {
        view.getPageCache().put("spread_table_data_cache", this.serializedStr());
    }

    public AreaSettingDto getRelationDto() {
        return relationDto;
    }

    public void setRelationDto(AreaSettingDto relationDto) {
        this.relationDto = relationDto;
    }

    /**
     * Clears the relation and writes the manager back to the page cache at once, so the cached
     * copy matches.
     */
    public void clearRelation(IFormView formView) {
        this.setRelationDto(null);
        this.setSheetCache(formView.getPageCache());
    }

    public void clearHighlightArea(IFormView formView) {
        this.setHighlightArea(null);
        this.setSheetCache(formView.getPageCache());
    }

    private void setHighlightArea(List<List<Cell>> highlightArea) {
        this.highlightArea = highlightArea;
    }

    public List<List<Cell>> getHighlightArea() {
        return highlightArea;
    }

    /**
     * Walks rows and columns inclusively from start to end on the selected sheet; for example,
     * rows 2 to 3 and columns 0 to 1 give two rows of two cells each. The result replaces the
     * stored highlight area, and the span sizes only preset list capacity.
     */
    public List<List<Cell>> parseHighlightArea(SpreadSelector highlightArea) {
        DataTableManager dataTableManager = this.getSelectDataTable();
        List<List<Cell>> highlights = Lists.newArrayListWithExpectedSize(highlightArea.getSpanRow());

        for (int i = highlightArea.getStartRow(); i <= highlightArea.getEndRow(); i++) {
            List<Cell> row = Lists.newArrayListWithExpectedSize(highlightArea.getSpanCol());
            for (int j = highlightArea.getStartCol(); j <= highlightArea.getEndCol(); j++) {
                Cell cell = dataTableManager.getCell(i, j);
                row.add(cell);
            }
            highlights.add(row);
        }
        this.highlightArea = highlights;
        return this.highlightArea;
    }

    public DataTableManager getSelectDataTable() {
        return getSheet(this.selectNowSheetName);
    }

    /**
     * A type missing from the mapping gets a new configuration coloured with the type's own
     * colour. It is not stored, so each such call returns a different object.
     */
    public RptAreaConf areaConf(AreaSettingEnum areaSettingEnum) {
        RptAreaConf areaConf = rptAreaConfMapping.get(areaSettingEnum);
        if (Objects.isNull(areaConf)) {
            // 默认给个配置来应对未传入正确的
            RptAreaConf defaultConf = new RptAreaConf();
            defaultConf.setAreaSettingEnum(areaSettingEnum);
            defaultConf.setBakColor(areaSettingEnum.getColor());
            return defaultConf;
        }
        return areaConf;
    }

    /**
     * Each sheet has its own invoker; this one belongs to the selected sheet.
     */
    public CacheObjInvoker getInvoker() {
        DataTableManager dataTableManager = this.getSelectDataTable();
        return dataTableManager.getInvoker();
    }

    public CacheObjInvoker getInvokerByName(String sheetName) {
        DataTableManager dataTableManager = this.getSheet(sheetName);
        return dataTableManager.getInvoker();
    }

    /**
     * Returns the live list, so changes made through it alter this manager's sheets.
     */
    public List<DataTableManager> getDataTableManagers() {
        return sheets;
    }

    public Cell getCell(int row, int col) {
        DataTableManager dataTableManager = this.getSelectDataTable();
        return dataTableManager.getCell(row, col);
    }

    public JSONArray getNameStyles() {
        return nameStyles;
    }

    public void setNameStyles(JSONArray nameStyles) {
        this.nameStyles = nameStyles;
    }

    public void setRptAreaConfMapping(Map<AreaSettingEnum, RptAreaConf> rptAreaConfMapping) {
        this.rptAreaConfMapping = rptAreaConfMapping;
    }

    /**
     * The selection follows the rename when it pointed at the old name. An unregistered old name
     * only renames a detached new object, leaving the registered sheets unchanged.
     */
    public void updateSheetName(String oldNumber, String newNumber) {
        DataTableManager sheet = this.getSheet(oldNumber);
        if (Objects.nonNull(sheet)) {
            sheet.setSheetName(newNumber);
        }
        if (HRStringUtils.equals(oldNumber, this.selectNowSheetName)) {
            this.selectNowSheetName = newNumber;
        }
    }

    /**
     * Re-reads data for the selected sheet only. The JSON is decompressed and parsed in key order,
     * its named styles replace the stored ones, and the sheet's part is found by its sheet name.
     */
    public void parseSelectStyle(String spreadJson) {
        DataTableManager selectDataTable = this.getSelectDataTable();
        String uncompressJson = GzipTools.uncompressJson(spreadJson);
        JSONObject spreadJsonObject = JSONObject.parseObject(uncompressJson, Feature.OrderedField);
        // 解析json
        JSONArray nameStyles = spreadJsonObject.getJSONArray("namedStyles");
        this.nameStyles = nameStyles;
        JSONObject dataTable = SpreadJsonHelper.getDataTable(spreadJsonObject, selectDataTable.getSheetName());
        selectDataTable.parseJsonData(dataTable, nameStyles);
    }

    /**
     * Removes the cached entry only; this object keeps its state and can be cached again.
     */
    public void removeSheetManager(IFormView view) {
        view.getPageCache().remove("spread_table_data_cache");
    }

    /**
     * Clears the cache of each sheet's invoker.
     */
    public void clearAllCache() {
        for (DataTableManager sheet : sheets) {
            sheet.getInvoker().clearCache();
        }
    }

    /**
     * Gathers each sheet's enabled entries for the entity in sheet order, keeping duplicates
     * across sheets.
     */
    public List<? extends ReportCacheDto> getAllSheetRuleByEntity(String entityId) {

        List<ReportCacheDto> result = Lists.newArrayListWithExpectedSize(10);
        for (DataTableManager sheet : sheets) {
            CacheObjInvoker invoker = sheet.getInvoker();
            List<ReportCacheDto> allEnableByEntityId = invoker.getAllEnableByEntityId(entityId);
            result.addAll(allEnableByEntityId);
        }
        return result;
    }
}
