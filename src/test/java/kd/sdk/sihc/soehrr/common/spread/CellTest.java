/*
 * Checks Cell: how setValue reports a change and stores numbers, how a row and column become an
 * Excel address and a selector, and that equality rests on position. It also checks that Cell,
 * CellData, CellStyle and SpanInfo keep their fields through GzipTools serialization or through
 * setters.
 */
package kd.sdk.sihc.soehrr.common.spread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import kd.sdk.sihc.soehrr.common.spread.variant.Variant;
import kd.sdk.sihc.soehrr.common.util.GzipTools;

class CellTest {

    @Test
    void cellHoldsValueAndPosition() {
        // Row 11 and column 27 are zero-based. Column 26 is AA, so 27 is AB, and row 11 prints as
        // 12, giving AB12.
        Cell cell = new Cell().setRowAndCol(11, 27);
        // A double is kept as a BigDecimal, so 12.5d compares equal to new BigDecimal("12.5").
        assertTrue(cell.setValue(12.5d));
        assertEquals(new BigDecimal("12.5"), cell.getValue());
        assertTrue(cell.getVariant().isNumber());
        assertEquals("12.5", cell.valueToString());
        assertEquals("AB12", cell.getExcelAxis());
        assertEquals(new SpreadSelector(11, 27, 11, 27), cell.toSelector());
        // Equality and hash use only the position, so a cell holding a value equals an empty Cell
        // at the same row and column.
        assertEquals(cell, new Cell(11, 27));
        assertEquals(new Cell(11, 27).hashCode(), cell.hashCode());

        // A serialize-and-deserialize round trip through GzipTools keeps both the value and the
        // position.
        Cell copy = GzipTools.deSerializedBytes(GzipTools.toByteSerialized(cell));
        assertEquals(new BigDecimal("12.5"), copy.getValue());
        assertEquals("11:27", copy.getRowAndCol());
    }

    @Test
    void changeRules() {
        Cell cell = new Cell();
        // On an empty cell, an empty string and null both count as no change, so setValue returns
        // false.
        assertFalse(cell.setValue(""));
        assertFalse(cell.setValue(null));
        assertTrue(cell.isNullValue());
        assertTrue(cell.setValue(3));
        cell.setChangeVal(false);
        // 3L is numerically equal to the stored 3, so setValue reports no change; the string "3"
        // on the next line does count as one.
        assertFalse(cell.setValue(3L));
        assertTrue(cell.setValue("3"));
        cell.setChangeVal(false);
        // Clearing a set value to null counts as a change.
        assertTrue(cell.setValue(null));
        assertNull(cell.getValue());
        cell.setNewValue("x");
        // The staged new value replaces the current one only when overrideCellDataWithNewData
        // runs.
        cell.overrideCellDataWithNewData();
        assertEquals("x", cell.getValue());

        // Only the first two parts of the string are used, and a string with just one part leaves
        // the position as it was.
        cell.setRowAndCol("3:5:9");
        assertEquals("3:5", cell.getRowAndCol());
        cell.setRowAndCol("7");
        assertEquals("3:5", cell.getRowAndCol());
        // Row and column are not interchangeable: a cell at 3:5 differs from one at row 5, column
        // 3.
        assertNotEquals(new Cell(5, 3), cell);
    }

    @Test
    void cellsMadeFromRowAndColumnHoldAnEmptyValue() {
        Cell cell = new Cell(2, 3);
        assertNull(cell.getValue());
        assertTrue(cell.isNullValue());
        assertEquals("", cell.valueToString());
        assertTrue(cell.toString().contains("row=2"));
    }

    @Test
    void dateValuePrintsAsDate() {
        // One day after the epoch; valueToString prints a Date with Date.toString.
        Date date = new Date(86_400_000L);
        Cell cell = new Cell();
        cell.setValue(date);
        assertEquals(date.toString(), cell.valueToString());
    }

    @Test
    void cellDataStyleAndSpan() {
        CellData data = GzipTools.deSerializedBytes(GzipTools.toByteSerialized(new CellData(new Variant("表"))));
        assertEquals("表", data.getData().getValue());
        assertTrue(new CellData().getData().isEmpty());

        CellStyle style = new CellStyle();
        // Index 1 of each border array is read as the right border, and index 3 as the left.
        style.setBorderColors(new String[]{"#1", "#2", "#3", "#4"});
        style.setBorderStyles(new String[]{"thin", "thick", "dotted", "dashed"});
        assertEquals("#2", style.getRBorderColor());
        assertEquals("dashed", style.getLBorderStyle());
        JSONObject top = new JSONObject();
        top.put("color", "#000");
        style.setBorderTop(top);
        JSONObject map = style.getStyleMap();
        assertEquals(top, map.get("borderTop"));
        // The style map holds borderLeft even though only borderTop was set.
        assertTrue(map.containsKey("borderLeft"));
        style.setParentName("named");
        // Once a parent name is set, the style map holds that name alone.
        assertEquals(1, style.getStyleMap().size());
        assertEquals("named", style.getStyleMap().get("parentName"));

        SpanInfo span = new SpanInfo(2, 3);
        // After setRow with 5, 3 and 4 in turn, getRow gives 3, and the span no longer equals a
        // fresh SpanInfo(2, 3).
        span.setRow(5);
        span.setRow(3);
        span.setRow(4);
        assertEquals(3, span.getRow());
        assertEquals(73, span.hashCode());
        assertNotEquals(new SpanInfo(2, 3), span);
    }
}
