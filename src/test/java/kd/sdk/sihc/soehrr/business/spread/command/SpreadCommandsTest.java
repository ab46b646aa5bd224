/*
 * Runs each spread command against a RecordingClientViewProxy and checks the call it sends to the
 * control "spreadap": the method name and the single argument, built as maps, lists or toolbar
 * objects. The tests cover area and style, cell, row and column, sheet and workbook, callback
 * requests, context menus and toolbars. Another test checks that SpreadBatchInvoker sends queued
 * commands in order. JUnit creates a test instance per method by default, so each test starts with
 * an empty recording proxy.
 */
package kd.sdk.sihc.soehrr.business.spread.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.form.RecordingClientViewProxy;
import kd.sdk.sihc.soehrr.business.spread.command.abs.SpreadCommand;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.enums.BorderTypeEnum;
import kd.sdk.sihc.soehrr.common.enums.CallBackEnum;
import kd.sdk.sihc.soehrr.common.enums.CollectTypeEnum;
import kd.sdk.sihc.soehrr.common.enums.RptTypeEnum;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.RptAreaConf;
import kd.sdk.sihc.soehrr.common.spread.SpreadModelParam;
import kd.sdk.sihc.soehrr.common.spread.SpreadSelector;
import kd.sdk.sihc.soehrr.common.spread.SpreadSetToolParam;
import kd.sdk.sihc.soehrr.common.spread.SpreadValidatorParam;
import kd.sdk.sihc.soehrr.common.spread.properties.SiListEntity;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolBar;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolBarGroup;
import kd.sdk.sihc.soehrr.common.spread.toolbar.ToolCusBar;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

/**
 * send and the payload checks cast the untyped call argument to the expected shape.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class SpreadCommandsTest {

    private final RecordingClientViewProxy proxy = new RecordingClientViewProxy();

    /** Sends the command and returns the single parameter the client got, checking key and method. */
    private <T> T send(SpreadCommand command, String method) {
        // The proxy keeps every call, so the last one recorded is the one this command just sent.
        command.invokeMethod(proxy, "spreadap");
        RecordingClientViewProxy.Call call = proxy.getCalls().get(proxy.getCalls().size() - 1);
        assertEquals("spreadap", call.getKey());
        assertEquals(method, call.getMethod());
        assertEquals(1, call.getArgs().length);
        // The cast is unchecked. A payload of another shape fails where it is used, with
        // ClassCastException.
        return (T) call.getArg();
    }

    // Range keys are row, column, row count and column count. Selector "1:2:3:4" parses to r 1, c
    // 2, rc 3, cc 4.
    private static Map<String, Object> range(int r, int c, int rc, int cc) {
        return MapInitHelper.ofMap("r", r, "c", c, "rc", rc, "cc", cc);
    }

    // Uses the area type's own colour as background, like the service's fallback.
    private static RptAreaConf conf(AreaSettingEnum area) {
        RptAreaConf conf = new RptAreaConf();
        conf.setAreaSettingEnum(area);
        conf.setBakColor(area.getColor());
        return conf;
    }

    @Test
    void areaAndStyleCommands() {
        // Insertion order is LOCK, then FILL; LOCK has no selectors.
        Map<RptAreaConf, List<SpreadSelector>> areas = Maps.newLinkedHashMap();
        areas.put(conf(AreaSettingEnum.LOCK), Collections.emptyList());
        areas.put(conf(AreaSettingEnum.FILL), Lists.newArrayList(new SpreadSelector("1:2:3:4")));
        // One style entry per area. FILL's entry with its range comes first, at index 0 with
        // "#C0C0C0". LOCK still gets an entry, at index 1, with its colour "#D9D9D9".
        List<Map<String, Object>> set = send(new SetAreaCommand(areas), "setCellStyle");
        assertEquals(Arrays.asList(range(1, 2, 3, 4)), set.get(0).get("range"));
        assertEquals(MapInitHelper.ofMap("bkc", "#C0C0C0"), set.get(0).get("style"));
        assertEquals(MapInitHelper.ofMap("bkc", "#D9D9D9"), set.get(1).get("style"));

        // All selectors are grouped into one entry with an empty background.
        List<Map<String, Object>> clear = send(new ClearAreaCommand(Lists.newArrayList(
                new SpreadSelector("0:0:1:1"), new SpreadSelector("5:5:2:2"))), "setCellStyle");
        assertEquals(1, clear.size());
        assertEquals(Arrays.asList(range(0, 0, 1, 1), range(5, 5, 2, 2)), clear.get(0).get("range"));
        assertEquals(MapInitHelper.ofMap("bkc", ""), clear.get(0).get("style"));

        // A 3 × 3 block: rows 4 to 6, columns 1 to 3.
        List<List<Cell>> block = Lists.newArrayList();
        for (int r = 4; r <= 6; r++) {
            List<Cell> row = Lists.newArrayList();
            for (int c = 1; c <= 3; c++) {
                row.add(new Cell(r, c));
            }
            block.add(row);
        }
        Map<String, Object> hl = send(new BorderHlStyleCommand(Pair.of(conf(AreaSettingEnum.FILL), block)), "setCellStyle");
        List<Map<String, Object>> edges = (List<Map<String, Object>>) hl.get("data");
        // The outline of the block becomes eight entries. The first is the single top-left cell,
        // 4,1.
        assertEquals(8, edges.size());
        // The sheet index defaults to 0.
        assertEquals(0, hl.get("si"));
        Map<String, Object> corner = edges.get(0);
        assertEquals(Arrays.asList(range(4, 1, 1, 1)), corner.get("range"));
        Map<String, Object> border = (Map<String, Object>) ((Map<String, Object>) corner.get("style")).get("bl");
        String hi = BorderTypeEnum.HIGHLIGHT.getType();
        String empty = BorderTypeEnum.EMPTY.getType();
        // Each border array has four slots. For the top-left cell, the first and last are
        // HIGHLIGHT in "#5582F3" and the middle two are EMPTY in "#00000000".
        assertEquals(Arrays.asList(hi, empty, empty, hi), Arrays.asList((String[]) border.get("bls")));
        assertEquals(Arrays.asList("#5582F3", "#00000000", "#00000000", "#5582F3"),
                Arrays.asList((String[]) border.get("blc")));

        Map<String, Object> style = MapInitHelper.ofMap("bkc", "red");
        // The range string is parsed into one range map, which is wrapped with the style in a list
        // under "data".
        Map<String, Object> cellStyle = send(new SetCellStyleCommand(MapInitHelper.ofMap("range", "1:0:2:3", "style", style)),
                "setCellStyle");
        assertEquals(MapInitHelper.ofMap("data", Lists.newArrayList(MapInitHelper.ofMap(
                "range", Lists.newArrayList(range(1, 0, 2, 3)), "style", style))), cellStyle);

        // Cleared cells are flat range maps, each with an added type 2.
        List<Map<String, Object>> cleared = send(new ClearCellCommand(Lists.newArrayList(new SpreadSelector("2:3:1:1"))),
                "clearCellsStyle");
        Map<String, Object> expected = range(2, 3, 1, 1);
        expected.put("type", 2);
        assertEquals(Arrays.asList(expected), cleared);
    }

    @Test
    void cellCommands() {
        // A single cell becomes a 1 × 1 range with the autoFocus flag and sheet index 0.
        Map<String, Object> selection = send(new SetCellSelectionCommand(new Cell(3, 4), true), "setSelections");
        Map<String, Object> expected = range(3, 4, 1, 1);
        expected.put("autoFocus", true);
        expected.put("si", 0);
        assertEquals(expected, selection);

        // Starts empty; each added selector and value becomes an r, c, v entry, keeping only the
        // selector's row and column.
        UpdCellsValCommand upd = new UpdCellsValCommand(null);
        upd.addInitParam(new SpreadSelector("2:5:1:1"), "x");
        assertEquals(Arrays.asList(MapInitHelper.ofMap("r", 2, "c", 5, "v", "x")), send(upd, "updataValue"));

        Cell cell = new Cell(1, 2);
        cell.setFormula("=A1+1");
        assertEquals(Arrays.asList(MapInitHelper.ofMap("r", 1, "c", 2, "f", "=A1+1")),
                send(new SetFormalCommand(Lists.newArrayList(cell)), "setFormula"));

        // si is passed through as the string given, and clicks call back to "linkCallBack".
        Map<String, Object> link = send(new SetCellLinkCommand(MapInitHelper.ofMap("range", "2:3:1:4", "si", "1")),
                "setHyperLinkCell");
        assertEquals("linkCallBack", link.get("invokemethod"));
        assertEquals("1", link.get("si"));
        Map<String, Object> linkRange = ((List<Map<String, Object>>) link.get("range")).get(0);
        assertEquals(Arrays.asList(2, 3, 1, 4), Arrays.asList(linkRange.get("r"), linkRange.get("c"),
                linkRange.get("rc"), linkRange.get("cc")));

        // With no arguments the command tags row 5 with canClick false.
        List<Map<String, Object>> mark = send(new SetMarkCommand(), "setCellTag");
        assertEquals(5, mark.get(0).get("r"));
        assertEquals(false, mark.get(0).get("canClick"));

        // the validator is built from its parameter
        SpreadValidatorParam param = new SpreadValidatorParam();
        param.setDatatype(3);
        param.setTarvalue("=C1:C9");
        param.setCheckcondition(2);
        param.setChecklevel(1);
        param.setHintlangu("numbers only");
        param.setSpreadSelectors(Lists.newArrayList(new SpreadSelector("4:2:5:1")));
        // The parameter maps onto client keys: datatype to type, tarvalue to v1, checkcondition to
        // vco, checklevel to es, and hintlangu to et. The range uses row, col, rowCount and
        // colCount instead of r, c, rc, cc.
        Map<String, Object> validator = send(new SetValidatorCommand(param), "setValidator");
        assertEquals(3, validator.get("type"));
        Map<String, Object> option = (Map<String, Object>) validator.get("option");
        assertEquals(Arrays.asList("=C1:C9", 2, 1, "numbers only"),
                Arrays.asList(option.get("v1"), option.get("vco"), option.get("es"), option.get("et")));
        assertEquals(Arrays.asList(MapInitHelper.ofMap("row", 4, "col", 2, "rowCount", 5, "colCount", 1)),
                validator.get("range"));
    }

    @Test
    void rowAndColumnCommands() {
        // The pair holds the count and the indices. Each index gets its own entry with count 1 and
        // copyStyle false.
        Map<String, Object> insertRow = send(new InsertRowCommand(Pair.of(1, new Integer[]{0, 5})), "insertRow");
        assertEquals(Arrays.asList(MapInitHelper.ofMap("index", 0, "count", 1, "copyStyle", false),
                MapInitHelper.ofMap("index", 5, "count", 1, "copyStyle", false)), insertRow.get("data"));
        Map<String, Object> insertCol = send(new InsertColCommand(Pair.of(2, new Integer[]{3})), "insertCol");
        assertEquals(Arrays.asList(MapInitHelper.ofMap("index", 3, "count", 2, "copyStyle", false)), insertCol.get("data"));

        // Each index is lowered by the number of deletions before it: 2, 5 − 1 = 4, 7 − 2 = 5.
        // Columns 1 and 3 likewise become 1 and 2.
        Map<String, Object> delRow = send(new DeleteRowCommand(new Integer[]{2, 5, 7}), "deleteRow");
        assertEquals(Arrays.asList(2, 4, 5), Arrays.asList((Integer[]) delRow.get("data")));
        Map<String, Object> delCol = send(new DeleteColCommand(new Integer[]{1, 3}), "deleteCol");
        assertEquals(Arrays.asList(1, 2), Arrays.asList((Integer[]) delCol.get("data")));

        // Sheet 1 with columns 2 and 3; the same list is reused for the row case.
        SiListEntity<Integer> cols = new SiListEntity<>(1, Arrays.asList(2, 3));
        assertEquals(MapInitHelper.ofMap("c", cols.getListData(), "si", 1),
                send(new AutoRowAndColCommand(Pair.of("autoFitColumns", cols)), "autoFitColumns"));
        // rows go under the row key; any other method name sends only the sheet index
        assertEquals(MapInitHelper.ofMap("r", cols.getListData(), "si", 1),
                send(new AutoRowAndColCommand(Pair.of("autoFitRows", cols)), "autoFitRows"));
        assertEquals(MapInitHelper.ofMap("si", 1), send(new AutoRowAndColCommand(Pair.of("fit", cols)), "fit"));
    }

    @Test
    void sheetAndWorkbookCommands() {
        // each name renames the sheet at its own index; blank names are skipped
        assertEquals(Arrays.asList(MapInitHelper.ofMap("si", 0, "newName", "A"), MapInitHelper.ofMap("si", 2, "newName", "C")),
                send(new SetSheetNameCommand(new String[]{"A", "", "C"}), "setSheetName"));
        assertEquals(MapInitHelper.ofMap("name", "B"), send(new SetActiveSheetCommand("B"), "setActiveSheet"));
        // setInitParam returns the command, so it can be sent directly. The pair holds the
        // visibility flag and the sheet indices.
        assertEquals(MapInitHelper.ofMap("index", Arrays.asList(1, 2), "visible", false),
                send(new SheetVisibleCommand().setInitParam(Pair.of(false, Arrays.asList(1, 2))), "setSheetsVisible"));
        // Each pair is a sheet index and a clipboard option, sent as options for that sheet.
        assertEquals(Arrays.asList(MapInitHelper.ofMap("si", 1, "options", MapInitHelper.ofMap("clipBoardOptions", 2))),
                send(new CopyTypeCommand(Lists.newArrayList(Pair.of(1, 2))), "setWorksheetOptions"));
        assertEquals(MapInitHelper.ofMap("allowCopyPasteExcelStyle", true),
                send(new SetWorkbookOptionsSampleCommand(true), "setWorkbookOptions"));
        // The flag sets allowCopyPasteExcelStyle; the other three options are fixed for fill
        // tasks.
        assertEquals(MapInitHelper.ofMap("allowCopyPasteExcelStyle", false, "showDragFillSmartTag", false,
                "allowExtendPasteRange", false, "defaultDragFillType", 3),
                send(new SetWorkbookOptions4FillTaskCommand(false), "setWorkbookOptions"));
        // Takes no input and always sends calcPrecision 14.
        assertEquals(MapInitHelper.ofMap("data", MapInitHelper.ofMap("calcPrecision", 14)),
                send(new SetGCParamsCommand(), "setGCParams"));
    }

    @Test
    void requestsAnsweredThroughCallback() {
        // Each request asks the client to answer through invokeAction, naming the server method to
        // call.
        assertEquals(MapInitHelper.ofMap("callback", "invokeAction", "invokemethod", "onJson"),
                send(new GetSpreadJsonCommand("onJson"), "getSpreadJson"));
        // The constructor argument is ignored; the method name comes from CallBackEnum.
        assertEquals(MapInitHelper.ofMap("callback", "invokeAction", "invokemethod", CallBackEnum.SAVE_SPREAD_DATA.getM()),
                send(new SaveSprJsonCommand("ignored"), "getSpreadJson"));
        assertEquals(MapInitHelper.ofMap("callback", "invokeAction", "invokemethod",
                CallBackEnum.SAVE_FILL_TASK_SPREAD_DATA.getM()), send(new FillTaskSaveSprJsonCommand(), "getSpreadJson"));
        // Adds sheet index "0" as a string and options "all" to the callback fields.
        assertEquals(MapInitHelper.ofMap("si", "0", "options", "all", "callback", "invokeAction", "invokemethod", "onF"),
                send(new GetFormulaCommand("onF"), "getFormula"));
    }

    @Test
    void contextMenuAndToolbarCommands() {
        List<Map<String, Object>> menu = send(new AddRbForConfigCommand(), "addContextMenuItems");
        // The first added menu has a sub-menu whose first item is cellsFormat.
        assertEquals("cellsFormat", ((List<Map<String, String>>) menu.get(0).get("subMenu")).get(0).get("name"));

        // Preset "10" hides only the insertComment item.
        List<Map<String, Object>> hidden = send(new HideRbForConfigCommand("10"), "hideContextMenuItems");
        assertEquals(1, hidden.size());
        assertEquals("insertComment", String.valueOf(hidden.get(0).get("name")));
        assertEquals(true, hidden.get(0).get("isHide"));

        // A report variable with id 123, number "v1" and name "Total", used to build the
        // insert-variable items.
        DynamicObject var = new DynamicObject(new DynamicObjectType("soehrr_reportvar"));
        var.set("id", 123L);
        var.set("number", "v1");
        var.set("name", "Total");
        SpreadSetToolParam param = new SpreadSetToolParam(CollectTypeEnum.SUM.getType(), new DynamicObject[]{var});
        param.setRptType(RptTypeEnum.STATISTICS.getType());
        List<ToolBarGroup> groups = send(new SetToolbarGroupsCommand(param), "setToolbarGroups");
        List<Object> items = groups.get(0).getToolbarItems();
        assertEquals("default", groups.get(0).getKey());
        // Names read a ToolBar by its name and a ToolCusBar by its key. With SUM and a statistics
        // report the fill button has a four-item drop-down.
        assertEquals(Arrays.asList("fillArea", "clearArea", "Separator", "dataCheck"), names(items));
        assertEquals(4, ((ToolCusBar) items.get(0)).getItems().size());
        String json = JSON.toJSONString(groups);
        // The check goes through JSON because the lockArea action sits inside a nested item.
        assertTrue(json.contains("\"name\":\"Separator\"") && json.contains("\"invokeAction\":\"lockArea\""), json);

        List<ToolBarGroup> sample = send(new SampleToolbarGroupsCommand(param), "setToolbarGroups");
        List<Object> sampleItems = sample.get(0).getToolbarItems();
        ToolCusBar insertVar = (ToolCusBar) sampleItems.stream()
                .filter(i -> i instanceof ToolCusBar && "insertVariable".equals(((ToolCusBar) i).getKey()))
                .findFirst().get();
        // Variable items are built as key "reportVar" + number, action "insertVar_" + id and title
        // "#{" + name + "}".
        assertEquals("reportVarv1", insertVar.getItems().get(0).getKey());
        assertEquals("insertVar_123", insertVar.getItems().get(0).getInvokeAction());
        assertEquals("#{Total}", insertVar.getItems().get(0).getTitle().getLocaleValue());
        assertTrue(names(sampleItems).containsAll(Arrays.asList("calc", "crossCalc", "rowAndCol", "UploadFile")));

        // Closing the toolbar sends an empty map.
        assertEquals(Collections.emptyMap(), send(new CloseToolBtnCommand(), "closeToolbar"));
        assertEquals(MapInitHelper.ofMap("visible", false), send(new SetBtnVisCommand(false), "setExpandBtnVisible"));
    }

    private static List<String> names(List<Object> items) {
        // Any item that is not a ToolBar is cast to ToolCusBar.
        return items.stream().map(i -> i instanceof ToolBar ? ((ToolBar) i).getName() : ((ToolCusBar) i).getKey())
                .collect(Collectors.toList());
    }

    @Test
    void batchInvokerSendsCommandsInOrder() {
        SpreadModelParam spreadParam = new SpreadModelParam();
        // The invoker sends every command with this proxy and control key.
        spreadParam.setProxy(proxy);
        spreadParam.setSpreadKey("spreadap");
        SpreadBatchInvoker invoker = SpreadBatchInvoker.getInstance(spreadParam,
                Lists.newArrayList(new SetGCParamsCommand(), new SetActiveSheetCommand("B")));
        // setCommand appends after the commands given to getInstance, so it is sent last.
        invoker.setCommand(new CloseToolBtnCommand());
        invoker.call();
        assertEquals(Arrays.asList("setGCParams", "setActiveSheet", "closeToolbar"),
                proxy.getCalls().stream().map(RecordingClientViewProxy.Call::getMethod).collect(Collectors.toList()));
        assertTrue(proxy.getCalls().stream().allMatch(c -> "spreadap".equals(c.getKey())));
    }

    @Test
    void toolbarAndMenuRules() {
        // other collect and report types: the list fill button with no drop-down, then data validation
        SpreadSetToolParam param = new SpreadSetToolParam(CollectTypeEnum.LIST.getType(), null);
        List<ToolBarGroup> groups = send(new SetToolbarGroupsCommand(param), "setToolbarGroups");
        List<Object> items = groups.get(0).getToolbarItems();
        assertEquals(Arrays.asList("dynamicListArea", "clearArea", "Separator", "DataValidation"), names(items));
        assertNull(((ToolCusBar) items.get(0)).getItems());
        List<ToolBarGroup> sample = send(new SampleToolbarGroupsCommand(param), "setToolbarGroups");
        // The sample toolbar offers calc only for the statistics report type.
        assertTrue(!names(sample.get(0).getToolbarItems()).contains("calc"));

        // preset "1": sub-menu rows stay hidden whatever the flag; an unknown preset sends only the flag
        HideRbForConfigCommand hide = new HideRbForConfigCommand("1");
        hide.setHide(false);
        List<Map<String, Object>> rows = send(hide, "hideContextMenuItems");
        // Preset "1" sends 13 rows. Row 0 follows the flag, while the sub-menu row at index 6
        // stays hidden.
        assertEquals(13, rows.size());
        assertEquals(false, rows.get(0).get("isHide"));
        assertEquals(true, rows.get(6).get("isHide"));
        assertEquals("context_moveRightCellToLeft", String.valueOf(rows.get(6).get("subMenu")));
        HideRbForConfigCommand none = new HideRbForConfigCommand("6");
        none.setHide(false);
        // An unrecognised preset sends a map holding only the flag.
        assertEquals(MapInitHelper.ofMap("isHide", false), send(none, "hideContextMenuItems"));
    }
}
