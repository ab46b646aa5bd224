/*
 * Checks SpreadJsonHelper, which reads and rewrites spreadsheet workbook JSON, either as fastjson
 * objects or as gzip strings made by GzipTools. The fixtures keep their field order when parsed,
 * so the tests can tell document order apart from the "index" order the helper sorts by. The tests
 * cover listing sheets, blanking styles, merging sheets from one book into another, renaming a
 * sheet, and the fallbacks for unknown or empty input.
 */
package kd.sdk.sihc.soehrr.business.spread.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.exception.KDException;
import kd.bos.form.SimpleDataModel;
import kd.bos.form.SimpleFormView;
import kd.bos.form.field.ComboItem;
import kd.sdk.sihc.soehrr.common.util.GzipTools;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

import org.junit.jupiter.api.Test;

class SpreadJsonHelperTest {

    /** Sheets in document order A, B, C with indexes 0, 2, 1; A is selected and holds styled cells. */
    static final String BOOK = ("{'sheetCount':3,'activeSheetIndex':0,'namedStyles':[{'name':'s1','backColor':'red'}],"
            + "'sheets':{'A':{'name':'A','index':0,'isSelected':true,'data':{'dataTable':{'0':{"
            + "'0':{'value':1,'style':{'backColor':'blue','borderTop':{'color':'red','style':1}}},"
            + "'1':{'value':2,'style':'s1'}}}}},"
            + "'B':{'name':'B','index':2,'data':{'dataTable':{}}},"
            + "'C':{'name':'C','index':1,'data':{'dataTable':{}}}}}").replace('\'', '"');

    /**
     * One sheet, X, with no sheetCount or activeSheetIndex and one named style, so merging it into
     * BOOK raises the named styles from 1 to 2.
     */
    static final String ONE_SHEET = "{\"sheets\":{\"X\":{\"name\":\"X\",\"index\":0,\"data\":{\"dataTable\":{}}}},"
            + "\"namedStyles\":[{\"name\":\"x1\"}]}";

    static JSONObject book() {
        // Feature.OrderedField keeps the sheets in text order A, B, C. The "first sheet" fallback
        // and the key-order assertions rely on this.
        return JSONObject.parseObject(BOOK, Feature.OrderedField);
    }

    private static String zip(String json) {
        return GzipTools.compressJson(json);
    }

    private static JSONObject unzip(String compressed) {
        return SpreadJsonHelper.getSpreadJsonByUncompress(compressed);
    }

    /**
     * Keys of the sheets whose isSelected is true, used to check that exactly one sheet ends up
     * selected.
     */
    private static List<String> selected(JSONObject spread) {
        return spread.getJSONObject("sheets").entrySet().stream()
                .filter(e -> ((JSONObject) e.getValue()).getBooleanValue("isSelected"))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    @Test
    void sheetListsAndBlankTemplate() {
        JSONObject book = book();
        // Both lists sort by index: A (0), C (1), B (2).
        assertEquals(Arrays.asList("A", "C", "B"), SpreadJsonHelper.getSheetNameList(book));
        assertEquals(Arrays.asList("A", "C", "B"), SpreadJsonHelper.getOrderSheetNames(book));
        assertEquals("A", SpreadJsonHelper.getSelectedSheetName(book));
        Map<String, JSONObject> tables = SpreadJsonHelper.sheetNameMapDataTable(book);
        assertEquals(3, tables.size());
        assertTrue(tables.get("A").containsKey("0") && tables.get("B").isEmpty());
        // A sheet found in the map gets the mapped caption; any other sheet is captioned with its
        // own name.
        List<ComboItem> combo = SpreadJsonHelper.getSheetComboList(book, MapInitHelper.ofMap("C", "Costs"));
        assertEquals(Arrays.asList("A", "C", "B"), combo.stream().map(ComboItem::getValue).collect(Collectors.toList()));
        assertEquals("Costs", combo.get(1).getCaption().getLocaleValue());
        assertEquals("A", combo.get(0).getCaption().getLocaleValue());

        JSONObject blank = SpreadJsonHelper.getBlankSpreadJson(book, "A");
        // Blanking modifies the book in place and returns the same object, so book is changed for
        // the rest of this test.
        assertSame(book, blank);
        JSONObject named = blank.getJSONArray("namedStyles").getJSONObject(0);
        // The named style keeps its backColor key, but with a null value.
        assertTrue(named.containsKey("backColor") && named.get("backColor") == null);
        JSONObject style = SpreadJsonHelper.getDataTable(blank, "A").getJSONObject("0").getJSONObject("0")
                .getJSONObject("style");
        // Cell styles are reset to white fill and black borders, while cell values stay: cell
        // (0,1) still holds 2.
        assertEquals("rgb(255, 255, 255)", style.getString("backColor"));
        assertEquals("#000000", style.getJSONObject("borderTop").getString("color"));
        assertEquals(2, SpreadJsonHelper.getFromJsonDataTableByName(blank, "A").getLeft().getJSONObject("0")
                .getJSONObject("1").getIntValue("value"));
    }

    @Test
    void addSelectAndRenameSheets() {
        String src = zip(BOOK);
        String tar = zip(ONE_SHEET);
        // T is added after A, B and C. The count goes from 3 to 4, and T gets index 3, the old
        // count. T becomes the active sheet and the only selected one.
        JSONObject merged = unzip(SpreadJsonHelper.addTarSheetToSrcSheets(tar, src, "T"));
        assertEquals(Arrays.asList("A", "B", "C", "T"), Lists.newArrayList(merged.getJSONObject("sheets").keySet()));
        assertEquals(4, merged.getIntValue("sheetCount"));
        assertEquals(3, merged.getIntValue("activeSheetIndex"));
        assertEquals(3, merged.getJSONObject("sheets").getJSONObject("T").getIntValue("index"));
        assertEquals(Collections.singletonList("T"), selected(merged));
        assertEquals(2, merged.getJSONArray("namedStyles").size());

        // a repeated call finds the sheet under its new name and only selects it
        String back = SpreadJsonHelper.displaySelSheet(zip(merged.toJSONString()), "C");
        assertEquals(1, unzip(back).getIntValue("activeSheetIndex"));
        // Adding under an existing name replaces nothing new: the count stays 4 and T is selected
        // again.
        JSONObject again = unzip(SpreadJsonHelper.addTarSheetToSrcSheets(tar, back, "T"));
        assertEquals(4, again.getJSONObject("sheets").size());
        assertEquals(4, again.getIntValue("sheetCount"));
        assertEquals(3, again.getIntValue("activeSheetIndex"));
        assertEquals(Collections.singletonList("T"), selected(again));

        Map<String, String> queries = new LinkedHashMap<>();
        queries.put("Q2", zip(ONE_SHEET));
        queries.put("Q1", zip(ONE_SHEET));
        // Each map key becomes a sheet name, in map order, after the named source sheet A. The
        // other source sheets, B and C, are dropped, and each added sheet keeps its inner name X.
        JSONObject withQueries = unzip(SpreadJsonHelper.addRptsToSrcSpread(queries, src, "A"));
        assertEquals(Arrays.asList("A", "Q2", "Q1"), SpreadJsonHelper.getSheetNameList(withQueries));
        assertEquals(3, withQueries.getIntValue("sheetCount"));
        assertEquals("X", withQueries.getJSONObject("sheets").getJSONObject("Q1").getString("name"));
        // the same query sheets: nothing to merge, the input comes back as it is
        String merged2 = zip(withQueries.toJSONString());
        // The same compressed string instance comes back when every query sheet is already there.
        assertSame(merged2, SpreadJsonHelper.addRptsToSrcSpread(queries, merged2, "A"));
        // With no query sheets only A is kept, and sheetCount is not written.
        JSONObject selfOnly = unzip(SpreadJsonHelper.addRptsToSrcSpread(Collections.emptyMap(), src, "A"));
        assertEquals(Collections.singletonList("A"), SpreadJsonHelper.getSheetNameList(selfOnly));
        assertFalse(selfOnly.containsKey("sheetCount"));

        // Only sheet B is kept, its index reset to 0, without count or active-sheet keys.
        JSONObject one = SpreadJsonHelper.genNewOneSheetJson(BOOK, "B");
        assertEquals(Collections.singletonList("B"), Lists.newArrayList(one.getJSONObject("sheets").keySet()));
        assertEquals(0, one.getJSONObject("sheets").getJSONObject("B").getIntValue("index"));
        assertFalse(one.containsKey("sheetCount") || one.containsKey("activeSheetIndex"));
        assertEquals("X", SpreadJsonHelper.getFirstSheetJson(zip(ONE_SHEET)).getString("name"));

        JSONObject renamed = book();
        // Sheet A moves to the end under the key and name A2. An unknown old name leaves the book
        // unchanged.
        SpreadJsonHelper.refreshRptTplNumber(renamed, "A2", "A");
        assertEquals(Arrays.asList("B", "C", "A2"), Lists.newArrayList(renamed.getJSONObject("sheets").keySet()));
        assertEquals("A2", renamed.getJSONObject("sheets").getJSONObject("A2").getString("name"));
        SpreadJsonHelper.refreshRptTplNumber(renamed, "Z", "missing");
        assertEquals(3, renamed.getJSONObject("sheets").size());
    }

    @Test
    void lookupFallbacksAndErrors() {
        JSONObject book = book();
        // an unknown sheet name falls back to the first sheet in document order
        assertEquals("A", SpreadJsonHelper.getSheetDataBySheetName(book, "nope").getString("name"));
        assertEquals("", SpreadJsonHelper.getSelectedSheetName(null));
        assertEquals("", SpreadJsonHelper.getSelectedSheetName(new JSONObject()));
        assertTrue(SpreadJsonHelper.getOrderSheetNames(new JSONObject()).isEmpty());
        // Compressed "null" has no first sheet, so the result is null.
        assertNull(SpreadJsonHelper.getFirstSheetJson(zip("null")));

        SimpleFormView view = new SimpleFormView(new SimpleDataModel(new DynamicObject(new DynamicObjectType("page"))));
        // A view whose page has no spread data makes getSpreadSheet throw a KDException.
        assertThrows(KDException.class, () -> SpreadJsonHelper.getSpreadSheet(view));
    }
}
