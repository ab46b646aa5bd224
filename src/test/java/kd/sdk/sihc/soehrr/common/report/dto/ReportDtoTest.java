/*
 * Checks that report DTOs (area settings, runtime variables, validators and auto-fetch areas)
 * survive a round trip through DynamicObject rows in the HR store. Each test starts from a saved
 * template whose second scheme entry is flagged isnowedit. DTOs built from the template take that
 * entry's id, collect type and report type from it. Before calling dyConvert2Dto, loaded rows get
 * reportconfid set back to the template, so the DTO can read template fields such as its number
 * and name.
 */
package kd.sdk.sihc.soehrr.common.report.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.enums.CollectTypeEnum;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;
import kd.sdk.sihc.soehrr.common.enums.RptTypeEnum;
import kd.sdk.sihc.soehrr.common.report.autogetnum.ColIndex;
import kd.sdk.sihc.soehrr.common.report.autogetnum.RowDim;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;

class ReportDtoTest {

    private DynamicObject tpl;
    /**
     * Id of the flagged scheme entry, known only after the template has been saved.
     */
    private long currentEntryId;

    /** A saved report template whose second scheme is the one being edited. */
    @BeforeEach
    void saveTemplate() {
        // Empties the store so each test sees only its own template and rows.
        HRBaseServiceHelper.clearAll();
        tpl = BusinessDataServiceHelper.newDynamicObject("soehrr_rpttpl");
        tpl.set("number", "RT-01");
        tpl.set("name", "月报");
        tpl.set("collecttype", "1");
        tpl.set("rpttype", "0");
        tpl.set("reportclassify", 9L);
        tpl.getDynamicObjectCollection("entryentity").addNew().set("isnowedit", false);
        DynamicObject current = tpl.getDynamicObjectCollection("entryentity").addNew();
        current.set("isnowedit", true);
        new HRBaseServiceHelper("soehrr_rpttpl").saveOne(tpl);
        currentEntryId = current.getLong("id");
    }

    /**
     * Saves under the row's own entity name and reloads by primary key, so the assertions see what
     * the store returns rather than the in-memory row.
     */
    private static DynamicObject saveAndLoad(DynamicObject row) {
        HRBaseServiceHelper dao = new HRBaseServiceHelper(row.getDataEntityType().getName());
        dao.saveOne(row);
        return dao.loadSingle(row.getPkValue());
    }

    @Test
    void areaSettingToRecordAndBack() {
        AreaSettingDto dto = new AreaSettingDto(new SpreadSelector(1, 1, 5, 3), tpl, AreaSettingEnum.FILL);
        assertEquals("1:1:5:3", dto.getAreaPoint());
        assertEquals(tpl.getPkValue(), dto.getReportId());
        assertEquals(currentEntryId, dto.getRepEntryId());
        // collecttype "1" maps to LIST and rpttype "0" to STATISTICS.
        assertEquals(CollectTypeEnum.LIST, dto.getCollectType());
        assertEquals(RptTypeEnum.STATISTICS, dto.getRptTplType());

        DynamicObject loaded = saveAndLoad(dto.convertDynamicObject());
        // The FILL area is stored as areatype "1".
        assertEquals("1", loaded.getString("areatype"));
        loaded.set("reportconfid", tpl);
        AreaSettingDto back = (AreaSettingDto) new AreaSettingDto().dyConvert2Dto(loaded);
        assertEquals(dto, back);
        assertEquals(OperateEnum.QUERY, back.getOperate());
        assertEquals("soehrr_rpttplarea", back.getEntityId());
        assertEquals("RT-01", back.getRptTplNumber());
        assertEquals(CollectTypeEnum.LIST, back.getCollectType());
        assertEquals(currentEntryId, back.getRepEntryId());
        assertEquals(loaded.getLong("id"), back.getId());
        assertEquals(new SpreadSelector(1, 1, 5, 3), back.convert2Selector());

        // queryConvertAdd returns a new DTO marked ADD that keeps the id, and leaves the loaded
        // one as QUERY.
        AreaSettingDto copy = (AreaSettingDto) back.queryConvertAdd();
        assertNotSame(back, copy);
        assertEquals(OperateEnum.ADD, copy.getOperate());
        assertEquals(OperateEnum.QUERY, back.getOperate());
        assertEquals(back.getId(), copy.getId());
    }

    @Test
    void schemeLookupRules() {
        AreaSettingDto dto = new AreaSettingDto();
        // The template is loaded by id and the entry flagged isnowedit is picked. An unknown id
        // gives null, and a template with no flagged entry gives 0.
        assertEquals(currentEntryId, dto.getCurrentEntryId(dto.queryNowEntryEntity((Long) tpl.getPkValue())));
        assertNull(dto.queryNowEntryEntity(-1L));
        DynamicObject none = BusinessDataServiceHelper.newDynamicObject("soehrr_rpttpl");
        none.getDynamicObjectCollection("entryentity").addNew().set("isnowedit", false);
        assertEquals(0, dto.getCurrentEntryId(none));

        // a template not in the store leaves the scheme 0; only fill areas record the collect type
        DynamicObject unsaved = BusinessDataServiceHelper.newDynamicObject("soehrr_rpttpl");
        unsaved.set("id", 123L);
        unsaved.set("collecttype", "0");
        // A template that is not in the store leaves the scheme id 0. A LOCK area records no
        // collect type.
        AreaSettingDto lock = new AreaSettingDto(new SpreadSelector(0, 0, 0, 0), unsaved, AreaSettingEnum.LOCK);
        assertEquals(0, lock.getRepEntryId());
        assertNull(lock.getCollectType());
        assertNotEquals(lock, new AreaSettingDto(new SpreadSelector(0, 0, 0, 0), AreaSettingEnum.FILL));
    }

    @Test
    void runtimeVarAndValidatorToRecordAndBack() {
        DynamicObject var = BusinessDataServiceHelper.newDynamicObject("soehrr_insertvar");
        var.set("id", 77L);
        RepRuntimeVar dto = new RepRuntimeVar(new Cell(3, 5), tpl, var);
        // A cell point is written as "row:col".
        assertEquals("3:5", dto.getPoint());
        assertEquals(currentEntryId, dto.getRepEntryId());
        DynamicObject loaded = saveAndLoad(dto.convertDynamicObject());
        loaded.set("reportconfid", tpl);
        RepRuntimeVar back = (RepRuntimeVar) new RepRuntimeVar().dyConvert2Dto(loaded);
        assertEquals(77L, back.getInsertValId());
        assertEquals("月报", back.getRptTplName());
        assertEquals(new Cell(3, 5), back.getCell());
        assertEquals(dto, back);
        // The copy is marked ADD, keeps the variable id and drops the cell, so it does not equal
        // the original.
        RepRuntimeVar copy = new RepRuntimeVar(back);
        assertEquals(OperateEnum.ADD, copy.getOperate());
        assertEquals(77L, copy.getInsertValId());
        assertNull(copy.getCell());
        assertNotEquals(back, copy);

        DynamicObject validator = BusinessDataServiceHelper.newDynamicObject("soehrr_verrule");
        validator.set("comparator", ">");
        validator.set("tarvalue", "0");
        validator.set("name", "非负");
        RepValidatorDto rule = new RepValidatorDto(new SpreadSelector(4, 1, 5, 3), tpl, validator);
        // Taking (4,1) as the start and (5,3) as the end, the point's last two numbers are the
        // spans 5-4+1 = 2 and 3-1+1 = 3. The area at 435 fits the same reading, since its start is
        // (1,1).
        assertEquals("4:1:2:3", rule.getPoint());
        assertEquals(currentEntryId, rule.getRepEntryId());
        // Each new validator gets its own serial number. The serial number and create time both
        // survive the round trip.
        assertNotEquals(rule.getSerialno(), new RepValidatorDto(new SpreadSelector(4, 1, 5, 3), tpl, validator).getSerialno());
        rule.setExpression("A1>0");
        DynamicObject ruleRow = saveAndLoad(rule.convertDynamicObject());
        ruleRow.set("reportconfid", tpl);
        RepValidatorDto ruleBack = (RepValidatorDto) new RepValidatorDto().dyConvert2Dto(ruleRow);
        assertEquals(">", ruleBack.getComparator());
        // The report classification, 9, comes from the template.
        assertEquals(9L, ruleBack.getReportclassify());
        assertEquals("A1>0", ruleBack.getExpression());
        assertEquals(rule.getSerialno(), ruleBack.getSerialno());
        assertEquals(rule.getCreatetime(), ruleBack.getCreatetime());
        assertEquals(new Cell(4, 1), ruleBack.getCell());
    }

    @Test
    void autoAreaEntriesToRecordAndBack() {
        AutoAreaSettingDto dto = new AutoAreaSettingDto();
        dto.setEntityId("soehrr_rpttplautoarea");
        dto.setAreaSetting(AreaSettingEnum.SYS_AUTO_NUM);
        dto.setAreaPoint("2:0:2:2");
        dto.setAnalyseObjectId(5L);
        dto.setFillOrgId(6L);
        RowDim dim = new RowDim();
        dim.setRowNo("r1");
        dim.setGroupValue("部门A");
        dim.setRow(2);
        // The second RowDim and the second ColIndex are empty placeholders.
        dto.setRowDims(Arrays.asList(dim, new RowDim()));
        ColIndex col = new ColIndex();
        col.setColNo("c1");
        col.setColValue("人数");
        col.setCol(1);
        dto.setColIndexList(Arrays.asList(col, new ColIndex()));

        AutoAreaSettingDto back = (AutoAreaSettingDto) new AutoAreaSettingDto().dyConvert2Dto(saveAndLoad(dto.convertDynamicObject()));
        assertEquals(AreaSettingEnum.SYS_AUTO_NUM, back.getAreaSetting());
        assertEquals(5L, back.getAnalyseObjectId());
        assertEquals(6L, back.getFillOrgId());
        // The unset date period loads as 0.
        assertEquals(0L, back.getDatePeriod());
        assertEquals(2, back.getRowDims().size());
        assertEquals("部门A", back.getRowDims().get(0).getGroupValue());
        assertEquals(2, back.getRowDims().get(0).getRow());
        // An empty entry loads back as null.
        assertNull(back.getRowDims().get(1));
        assertEquals("人数", back.getColIndexList().get(0).getColValue());
        assertNull(back.getColIndexList().get(1));
        // the loaded area is saved again: the empty entries' placeholders write nothing
        DynamicObject again = back.convertDynamicObject();
        assertEquals(1, again.getDynamicObjectCollection("rowentryentity").size());
        assertEquals(1, again.getDynamicObjectCollection("colentryentity").size());
    }
}
