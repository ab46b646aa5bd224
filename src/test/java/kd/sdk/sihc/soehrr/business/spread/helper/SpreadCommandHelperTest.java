/*
 * Checks how SpreadCommandHelper sends a workbook to the client and caches a SheetManager on the
 * view. A child view reads the compressed workbook JSON stored on its parent view through
 * setSpreadJsonByPView. The init methods then send commands through a RecordingClientViewProxy,
 * and the tests read its recorded calls in order. The other tests build the SheetManager straight
 * from JSON and check the sheet combo and the step buttons that the helper fills in.
 */
package kd.sdk.sihc.soehrr.business.spread.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.form.RecordingClientViewProxy;
import kd.bos.form.SimpleDataModel;
import kd.bos.form.SimpleFormView;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.sdk.sihc.soehrr.common.spread.SheetManager;
import kd.sdk.sihc.soehrr.common.spread.SpreadModelParam;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.util.GzipTools;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

import org.junit.jupiter.api.Test;

@SuppressWarnings("unchecked")
class SpreadCommandHelperTest {

    /**
     * Records every client command in the order it is sent. JUnit 5 creates a new test instance
     * for each test method, so each test starts with an empty call list.
     */
    private final RecordingClientViewProxy proxy = new RecordingClientViewProxy();

    /**
     * Builds a view over a soehrr_rpttpl page with id 7. A null number leaves the field unset,
     * which sends the helper to its fallback of using the selected sheet's name.
     */
    private static SimpleFormView view(String number) {
        DynamicObject page = new DynamicObject(new DynamicObjectType("soehrr_rpttpl"));
        page.set("id", 7L);
        if (number != null) {
            page.set("number", number);
        }
        return new SimpleFormView(new SimpleDataModel(page));
    }

    /**
     * The parent holds only the compressed workbook and has no number. The child's number "A"
     * matches sheet A in BOOK. Only the child is handed to the helper, together with the recorder
     * and the spread key "spreadap".
     */
    private SpreadModelParam childOf(String parentSpreadJson) {
        SimpleFormView parent = view(null);
        SpreadCommandHelper.setSpreadJsonByPView(parent, parentSpreadJson);
        SimpleFormView view = view("A");
        view.setParentView(parent);
        SpreadModelParam spreadParam = new SpreadModelParam();
        spreadParam.setView(view);
        spreadParam.setProxy(proxy);
        spreadParam.setSpreadKey("spreadap");
        return spreadParam;
    }

    /**
     * Returns the recorded method names in call order, so one assertion checks both which commands
     * were sent and their sequence.
     */
    private List<String> methods() {
        return proxy.getCalls().stream().map(RecordingClientViewProxy.Call::getMethod).collect(Collectors.toList());
    }

    @Test
    void initSpreadApForGetNum() {
        SpreadModelParam spreadParam = childOf(GzipTools.compressJson(SpreadJsonHelperTest.BOOK));
        // The selector "1:1:2:2" is stored serialized under "spread_selector". It comes back as
        // the range r=1, c=1, rc=2, cc=2 in the setCellStyle call checked below.
        spreadParam.getView().getFormShowParameter().setCustomParam("spread_selector",
                GzipTools.toByteSerialized(new SpreadSelector("1:1:2:2")));
        SpreadCommandHelper.initSpreadApForGetNum(spreadParam);

        // the menu command keeps its page type, so all five calls go out
        assertEquals(Arrays.asList("setSpreadJson", "closeToolbar", "lockToolbarItems", "hideContextMenuItems",
                "setCellStyle"), methods());
        // The first call carries compressed JSON. Uncompressed, cell (0,0) has its blue backColor
        // replaced with white, which is the same blanking that getBlankSpreadJson does.
        JSONObject blank = SpreadJsonHelper.getSpreadJsonByUncompress((String) proxy.getCalls().get(0).getArg());
        assertEquals("rgb(255, 255, 255)", SpreadJsonHelper.getDataTable(blank, "A").getJSONObject("0")
                .getJSONObject("0").getJSONObject("style").getString("backColor"));
        assertEquals(MapInitHelper.ofMap("isLock", true), proxy.getCalls().get(2).getArg());
        // The hidden context menu list has exactly 13 entries.
        assertEquals(13, ((List<?>) proxy.getCalls().get(3).getArg()).size());
        Map<String, Object> area = ((List<Map<String, Object>>) proxy.getCalls().get(4).getArg()).get(0);
        assertEquals(Collections.singletonList(MapInitHelper.ofMap("r", 1, "c", 1, "rc", 2, "cc", 2)), area.get("range"));
        assertEquals(MapInitHelper.ofMap("bkc", "#32CD32"), area.get("style"));
        // Besides the client calls, the helper leaves a SheetManager on the view with sheet A
        // selected. Cell (0,1) there holds value 2, copied from BOOK.
        SheetManager cached = SheetManager.getSheetFromView(spreadParam.getView());
        assertEquals("A", cached.getSelectDataTable().getSheetName());
        assertEquals(2, ((Number) cached.getCell(0, 1).getValue()).intValue());
    }

    @Test
    void initSpreadApForFormulaAndParentCache() {
        String json = GzipTools.compressJson(SpreadJsonHelperTest.BOOK);
        SpreadModelParam spreadParam = childOf(json);
        // Formula init sends one command only: the uncompressed BOOK text, with no toolbar, menu
        // or style calls.
        SpreadCommandHelper.initSpreadApForFormula(spreadParam);
        assertEquals(Collections.singletonList("setSpreadJson"), methods());
        assertEquals(SpreadJsonHelperTest.BOOK, proxy.getCalls().get(0).getArg());

        SimpleFormView parent = (SimpleFormView) spreadParam.getView().getParentView();
        // The parent returns the exact compressed string it was given. Storing "" reads back as
        // null, and a null view reads as "".
        assertEquals(json, SpreadCommandHelper.getSpreadJsonByPView(parent));
        SpreadCommandHelper.setSpreadJsonByPView(parent, "");
        assertNull(SpreadCommandHelper.getSpreadJsonByPView(parent));
        assertEquals("", SpreadCommandHelper.getSpreadJsonByPView(null));
    }

    @Test
    void genSheetManagerByView() {
        SimpleFormView view = view("A");
        // The compressed-string overload: the cached manager selects sheet A, whose cell (0,0)
        // holds value 1.
        SpreadCommandHelper.genSheetManagerByView(view, GzipTools.compressJson(SpreadJsonHelperTest.BOOK));
        assertEquals("A", SheetManager.getSheetFromView(view).getSelectDataTable().getSheetName());
        assertEquals(1, ((Number) SheetManager.getSheetFromView(view).getCell(0, 0).getValue()).intValue());

        // no number: the selected sheet's name; no JSON either: the default template as "Sheet1"
        SimpleFormView noNumber = view(null);
        SpreadCommandHelper.genSheetManagerByView(noNumber, SpreadJsonHelperTest.book());
        assertEquals("A", SheetManager.getSheetFromView(noNumber).getSelectDataTable().getSheetName());
        // The cast picks the JSONObject overload; with null input the helper builds a one-sheet
        // "Sheet1" template that still has a table.
        SpreadCommandHelper.genSheetManagerByView(noNumber, (JSONObject) null);
        SheetManager template = SheetManager.getSheetFromView(noNumber);
        assertEquals("Sheet1", template.getSelectDataTable().getSheetName());
        assertEquals(1, template.getSheetsCount());
        assertNotNull(template.getSelectDataTable().getTable());
    }

    @Test
    void generateBookManagerByView() {
        SimpleFormView view = view("A");
        ComboEdit combo = new ComboEdit();
        view.addControl("sheetcombo", combo);
        // The map gives sheet B the caption "Budget". Sheets not in the map keep their own names.
        SpreadCommandHelper.generateBookManagerByView(view, SpreadJsonHelperTest.book(), MapInitHelper.ofMap("B", "Budget"));
        // Combo items follow each sheet's "index" (A=0, C=1, B=2), not the order the sheets appear
        // in the JSON.
        assertEquals(Arrays.asList("A", "C", "B"), combo.getComboItems().stream().map(ComboItem::getValue)
                .collect(Collectors.toList()));
        assertEquals("Budget", combo.getComboItems().get(2).getCaption().getLocaleValue());
        // With three sheets, both the previous and next step buttons are enabled.
        assertEquals(Boolean.TRUE, view.getEnable("filltaskpreviousstep"));
        assertEquals(Boolean.TRUE, view.getEnable("filltasknextstep"));
        SheetManager sheets = SheetManager.getSheetFromView(view);
        assertEquals(3, sheets.getSheetsCount());
        assertEquals("A", sheets.getSelectDataTable().getSheetName());

        // one sheet: the step buttons are disabled; no JSON: an empty "Sheet1"
        SpreadCommandHelper.generateBookManagerByView(view, JSONObject.parseObject(SpreadJsonHelperTest.ONE_SHEET),
                Collections.emptyMap());
        assertEquals(Boolean.FALSE, view.getEnable("filltasknextstep"));
        // The combo is rebuilt, not appended to: one sheet leaves one item.
        assertEquals(1, combo.getComboItems().size());
        SpreadCommandHelper.generateBookManagerByView(view, null, Collections.emptyMap());
        assertEquals("Sheet1", SheetManager.getSheetFromView(view).getSelectDataTable().getSheetName());
    }
}
