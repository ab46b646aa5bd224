/*
 * Checks how ReportCacheInvoker queues area and variable rules as pending adds, queries and
 * deletes per entity, and how it writes them through HRBaseServiceHelper. Each test starts from a
 * freshly saved template whose one editable entry supplies the id pair used to read rows back.
 * stored() counts what was written, and loadAreas() reopens the saved areas in a new invoker. The
 * tests depend on call order: setAreaCacheDto marks old rules before delete() and add() apply
 * them.
 */
package kd.sdk.sihc.soehrr.common.report.invoker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;
import kd.sdk.sihc.soehrr.common.report.dto.AreaSettingDto;
import kd.sdk.sihc.soehrr.common.report.dto.RepRuntimeVar;
import kd.sdk.sihc.soehrr.common.report.dto.ReportCacheDto;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.util.HrrQfilterUtils;

class ReportCacheInvokerTest {

    private static final String AREA = "soehrr_rpttplarea";
    private static final String VAR = "soehrr_rpttplvar";

    private DynamicObject tpl;
    private long tplId;
    private long currentEntryId;

    @BeforeEach
    void saveTemplate() {
        // Empties every stored entity so that rows saved by an earlier test don't change the
        // counts read back here.
        HRBaseServiceHelper.clearAll();
        tpl = BusinessDataServiceHelper.newDynamicObject("soehrr_rpttpl");
        // The one entry flagged isnowedit is the current entry. Its id, together with the template
        // id, keys every stored row read in these tests.
        DynamicObject current = tpl.getDynamicObjectCollection("entryentity").addNew();
        current.set("isnowedit", true);
        new HRBaseServiceHelper("soehrr_rpttpl").saveOne(tpl);
        // Read only after saveOne, since the save assigns both ids.
        tplId = tpl.getLong("id");
        currentEntryId = current.getLong("id");
    }

    /**
     * Returns the rows of the given entity that belong to this template and its current entry;
     * used to count what add() and delete() actually wrote.
     */
    private DynamicObject[] stored(String entity) {
        return new HRBaseServiceHelper(entity).loadDynamicObjectArray(HrrQfilterUtils.eqReportConf(tplId, currentEntryId));
    }

    /**
     * Rebuilds the saved areas as dtos in a new invoker, the way a reopened template would see
     * them. As query(AREA) shows, they come back as queries rather than adds.
     */
    private ReportCacheInvoker loadAreas() {
        List<ReportCacheDto> loaded = new ArrayList<>();
        for (DynamicObject row : stored(AREA)) {
            loaded.add(new AreaSettingDto().dyConvert2Dto(row));
        }
        return new ReportCacheInvoker(loaded);
    }

    @Test
    void pendingChangesAreSavedAndDeletedEntityByEntity() {
        // A fresh invoker holds only pending adds: one 2-by-2 fill area without a template, and
        // one variable row at cell 0:0.
        ReportCacheInvoker invoker = new ReportCacheInvoker();
        invoker.setAreaCacheDto(new AreaSettingDto(new SpreadSelector(0, 0, 1, 1), AreaSettingEnum.FILL));
        DynamicObject var = BusinessDataServiceHelper.newDynamicObject("soehrr_insertvar");
        var.set("id", 77L);
        invoker.setCacheDto(new RepRuntimeVar(new Cell(0, 0), tpl, var));
        // add(tpl) writes both pending adds, giving one row in the area entity and one in the
        // variable entity.
        invoker.add(tpl);
        assertEquals(1, stored(AREA).length);
        assertEquals(1, stored(VAR).length);

        // a new area at the same place replaces the stored one
        ReportCacheInvoker reloaded = loadAreas();
        assertEquals(1, reloaded.query(AREA).size());
        // Same selector (rows 0 to 1, columns 0 to 1) and same type as the loaded row. Setting it
        // marks that row DELETE and queues the replacement as an add, so the enabled count of 1 is
        // the replacement alone.
        AreaSettingDto replacement = new AreaSettingDto(new SpreadSelector(0, 0, 1, 1), tpl, AreaSettingEnum.FILL);
        reloaded.setAreaCacheDto(replacement);
        assertEquals(OperateEnum.DELETE, reloaded.getCacheDtoList().get(0).getOperate());
        assertEquals(1, reloaded.getAllDelete().get(AREA).size());
        assertEquals(1, reloaded.getAllEnableByEntityId(AREA).size());
        // delete() runs before add() here: it removes the old row, leaving 0, and add() then
        // writes the replacement, which carries tpl from its constructor.
        reloaded.delete();
        assertEquals(0, stored(AREA).length);
        reloaded.add();
        DynamicObject[] areas = stored(AREA);
        assertEquals(1, areas.length);
        // The area type is stored as the string form of the enum's value.
        assertEquals(String.valueOf(AreaSettingEnum.FILL.getValue()), areas[0].getString("areatype"));
        // Replacing an area leaves the variable entity untouched.
        assertEquals(1, stored(VAR).length);
    }

    @Test
    void queryConvertAddCopiesQueriesAsAddsKeepingIds() {
        ReportCacheInvoker invoker = new ReportCacheInvoker();
        // The areas at rows 0 to 1 and at row 3 do not overlap, so both stay as separate adds and
        // two rows are saved.
        invoker.setAreaCacheDto(new AreaSettingDto(new SpreadSelector(0, 0, 1, 1), tpl, AreaSettingEnum.FILL));
        invoker.setAreaCacheDto(new AreaSettingDto(new SpreadSelector(3, 0, 3, 1), tpl, AreaSettingEnum.LOCK));
        invoker.add();
        ReportCacheInvoker reloaded = loadAreas();
        List<ReportCacheDto> queries = reloaded.query();
        assertEquals(2, queries.size());
        // Moves every query into the add list with its id unchanged, so the later add() leaves two
        // stored rows, not four.
        reloaded.queryConvertAdd();
        assertEquals(0, reloaded.query().size());
        List<ReportCacheDto> adds = reloaded.getAdd(AREA);
        assertEquals(2, adds.size());
        assertEquals(queries.get(0).getId(), adds.get(0).getId());
        assertEquals(queries.get(1).getId(), adds.get(1).getId());
        reloaded.add();
        assertEquals(2, stored(AREA).length);
    }

    @Test
    void cacheRules() {
        List<ReportCacheDto> own = new ArrayList<>();
        AreaSettingDto first = new AreaSettingDto(new SpreadSelector(0, 0, 0, 0), AreaSettingEnum.FILL);
        own.add(first);
        ReportCacheInvoker invoker = new ReportCacheInvoker(own);
        // The invoker works on the caller's own list, so the size checks below can read own
        // directly.
        assertSame(own, invoker.getCacheDtoList());

        // another type or a non-ADD dto at the same place leaves the live one alone
        invoker.setAreaCacheDto(new AreaSettingDto(new SpreadSelector(0, 0, 0, 0), AreaSettingEnum.LOCK));
        AreaSettingDto query = new AreaSettingDto(new SpreadSelector(0, 0, 0, 0), AreaSettingEnum.FILL);
        query.setOperate(OperateEnum.QUERY);
        invoker.setAreaCacheDto(query);
        assertEquals(OperateEnum.ADD, first.getOperate());
        // only the first live match is marked
        invoker.setAreaCacheDto(new AreaSettingDto(new SpreadSelector(0, 0, 0, 0), AreaSettingEnum.FILL));
        assertEquals(OperateEnum.DELETE, first.getOperate());
        assertEquals(OperateEnum.QUERY, query.getOperate());
        // own now holds first (DELETE), the LOCK add, the query and the new FILL add.
        assertEquals(4, own.size());

        // Drops the two ADD dtos of this entity, leaving first and the query.
        invoker.clearAdd(AREA);
        assertEquals(2, own.size());
        invoker.clearQuery(AREA);
        assertEquals(1, invoker.getAllByEntityId(AREA).size());
        // getAllDelete returns deletes keyed by entity id, and a delete with a null entity id
        // makes it throw NullPointerException.
        first.setEntityId(null);
        assertThrows(NullPointerException.class, invoker::getAllDelete);
        invoker.clearCache();
        assertTrue(invoker.getCacheDtoList().isEmpty());
    }
}
