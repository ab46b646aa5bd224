/*
 * Checks SheetManager, which holds a grid and a rule invoker for each sheet of a workbook JSON.
 * setSheetCache puts a manager into a form's page cache, and getSheetFromView reads it back with
 * its cell data, area rules and named styles. Highlight areas and the cache entry itself are
 * cleared through the same view. The second test covers registering and renaming sheets, area
 * colour settings with their defaults, and collecting area rules across sheets.
 */
package kd.sdk.sihc.soehrr.common.spread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.form.SimpleDataModel;
import kd.bos.form.SimpleFormView;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.report.dto.AreaSettingDto;
import kd.sdk.sihc.soehrr.common.report.dto.ReportCacheDto;
import kd.sdk.sihc.soehrr.common.util.GzipTools;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

import org.junit.jupiter.api.Test;

class SheetManagerTest {

    private static JSONObject book() {
        return JSONObject.parseObject(DataTableManagerTest.BOOK, Feature.OrderedField);
    }

    @Test
    void workbookModelCachedInPageCache() {
        // A bare view over an empty page model is enough to supply a page cache.
        SimpleFormView view = new SimpleFormView(new SimpleDataModel(new DynamicObject(new DynamicObjectType("page"))));
        SheetManager sheets = new SheetManager("S", book());
        // "2:1:1:1" is a single cell at row 2, column 1: start row and start column, then row and
        // column counts.
        sheets.getInvokerByName("S").setAreaCacheDto(new AreaSettingDto(new SpreadSelector("2:1:1:1"), AreaSettingEnum.FILL));
        sheets.setSheetCache(view.getPageCache());

        // The manager read back from the page cache still carries the sheet data, the area rule
        // and the named styles.
        SheetManager cached = SheetManager.getSheetFromView(view);
        assertEquals("S", cached.getSelectDataTable().getSheetName());
        assertEquals("a", cached.getCell(2, 1).getValue());
        assertEquals(1, cached.getAllSheetRuleByEntity("soehrr_rpttplarea").size());
        assertEquals("s1", cached.getNameStyles().getJSONObject(0).getString("name"));

        // "2:0:2:3" covers rows 2 to 3 and columns 0 to 2, so the result is 2 rows of 3 cells,
        // with b at 3:2.
        List<List<Cell>> area = cached.parseHighlightArea(new SpreadSelector("2:0:2:3"));
        assertEquals(2, area.size());
        assertEquals(3, area.get(1).size());
        assertEquals("3:2", area.get(1).get(2).getRowAndCol());
        assertEquals("b", area.get(1).get(2).getValue());
        // The parsed area is kept on the manager. As the fresh read from the view shows,
        // clearHighlightArea also clears it in the cached copy.
        assertSame(area, cached.getHighlightArea());
        cached.clearHighlightArea(view);
        assertNull(SheetManager.getSheetFromView(view).getHighlightArea());

        // removeSheetManager drops the cache entry, so the view then yields null.
        cached.removeSheetManager(view);
        assertNull(SheetManager.getSheetFromView(view));
    }

    @Test
    void sheetsAreaConfAndCacheRules() {
        JSONObject book = book();
        SheetManager sheets = new SheetManager(Lists.newArrayList("T", "S"), book);
        // the selection comes from the JSON; only registered sheets are parsed into
        assertEquals(2, sheets.getSheetsCount());
        // Two sheets are registered, but S has no grid until its data is added.
        assertEquals("S", sheets.getSelectDataTable().getSheetName());
        assertNull(sheets.getSelectDataTable().getTable());
        // addSheet with an already registered name fills that sheet's grid from the compressed
        // workbook JSON.
        sheets.addSheet("S", GzipTools.compressJson(book.toJSONString()));
        assertEquals("b", sheets.getCell(3, 2).getValue());
        sheets.updateSheetName("S", "S2");
        // The rename keeps the grid, so getCell without a sheet name still finds b.
        assertEquals("b", sheets.getCell(3, 2).getValue());
        // a sheet not yet registered is added with its data
        sheets.addSheet("S", GzipTools.compressJson(book.toJSONString()));
        // After the rename, S is a new name again, so the manager now holds T, S2 and S.
        assertEquals(3, sheets.getSheetsCount());
        assertEquals("b", sheets.getSheet("S").getCell(3, 2).getValue());

        RptAreaConf fill = new RptAreaConf();
        fill.setBakColor("#123456");
        Map<AreaSettingEnum, RptAreaConf> mapping = MapInitHelper.ofMap(AreaSettingEnum.FILL, fill);
        sheets.setRptAreaConfMapping(mapping);
        // A type present in the mapping returns its own setting. LOCK, missing from the mapping,
        // falls back to a default with background #D9D9D9.
        assertSame(fill, sheets.areaConf(AreaSettingEnum.FILL));
        assertEquals("#D9D9D9", sheets.areaConf(AreaSettingEnum.LOCK).getBakColor());

        // the rules of every sheet, in sheet order
        sheets.getInvoker().setAreaCacheDto(new AreaSettingDto(new SpreadSelector("0:0:1:1"), AreaSettingEnum.LOCK));
        sheets.getInvokerByName("T").setAreaCacheDto(new AreaSettingDto(new SpreadSelector("1:1:1:1"), AreaSettingEnum.FILL));
        List<? extends ReportCacheDto> rules = sheets.getAllSheetRuleByEntity("soehrr_rpttplarea");
        // T's FILL rule comes before the LOCK rule set through getInvoker().
        assertEquals(AreaSettingEnum.FILL, ((AreaSettingDto) rules.get(0)).getAreaSetting());
        assertEquals(AreaSettingEnum.LOCK, ((AreaSettingDto) rules.get(1)).getAreaSetting());
        // clearAllCache empties the rules of every sheet.
        sheets.clearAllCache();
        assertEquals(0, sheets.getAllSheetRuleByEntity("soehrr_rpttplarea").size());
        // An empty JSON string gives no manager.
        assertNull(SheetManager.getSheetFromJsonStr(""));
    }
}
