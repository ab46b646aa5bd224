/*
 * Checks RangeModel, built from an "A1" or "A1:B2" area text, with its sizes, start and end
 * points, row and column lists, shifting and containment tests, plus AreaUtil.splitCell. Point x
 * is the column and y the row, both from zero, while getCombination counts rows and columns from 1
 * inside the area.
 */
package kd.sdk.sihc.soehrr.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.sdk.sihc.soehrr.common.spread.Cell;

class RangeModelTest {

    @Test
    void parsesAreaAndReportsIt() {
        RangeModel range = new RangeModel("B2:C4");
        assertEquals(3, range.getRowSize());
        assertEquals(2, range.getColSize());
        assertEquals("B2:C4", range.toString());
        assertEquals(Arrays.asList("2", "3", "4"), range.spiltToRow());
        assertEquals(Arrays.asList("B", "C"), range.spiltToCol());
        // Each cell as "row:col" counted from 1 within the area: 3 rows × 2 columns give 6
        // entries.
        assertEquals(new HashSet<>(Arrays.asList("1:1", "1:2", "2:1", "2:2", "3:1", "3:2")), range.getCombination());
        assertEquals(1, range.getStartPoint().x);
        assertEquals(1, range.getStartPoint().y);
        assertEquals(2, range.getEndPoint().x);
        assertEquals(3, range.getEndPoint().y);
        // Shifts the area one column left and one row up: B2:C4 becomes A1:B3, AF12 becomes AE11.
        assertEquals("A1:B3", range.getLeft_UpOne(1, 1));

        RangeModel cell = new RangeModel("AF12");
        // Column start, column end, row start, row end, zero-based: AF is 31 and row 12 is 11.
        assertEquals(new RangeModel(31, 31, 11, 11), cell);
        assertEquals("AF12", cell.toString());
        // toString gives a one-cell area as one name; getAreaRangeStr writes it as start:end.
        assertEquals("AF12:AF12", cell.getAreaRangeStr());
        assertEquals("AE11", cell.getLeft_UpOne(1, 1));
    }

    @Test
    void containment() {
        RangeModel range = new RangeModel("B2:C4");
        assertTrue(new RangeModel("B2:C3").checkIsInArea(range));
        assertTrue(range.checkIsInArea(range));
        assertFalse(new RangeModel("A2:C3").checkIsInArea(range));
        // Cell takes the row first, zero-based: row 3 is the area's last row, row 4 lies past it.
        assertTrue(range.checkIsInArea(new Cell(3, 2)));
        assertFalse(range.checkIsInArea(new Cell(4, 2)));
        assertTrue(range.isRowInArea(1));
        assertFalse(range.isRowInArea(4));
        assertTrue(range.isColInArea(2));
        assertFalse(range.isColInArea(0));
    }

    @Test
    void badAreasAreRejected() {
        // Null text gives NullPointerException; malformed text gives IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> new RangeModel(null));
        assertThrows(IllegalArgumentException.class, () -> new RangeModel(":A1"));
        assertThrows(IllegalArgumentException.class, () -> new RangeModel("A"));
        assertThrows(IllegalArgumentException.class, () -> new RangeModel("A1:B"));
        assertThrows(IllegalArgumentException.class, () -> new RangeModel("A1:B2x"));
    }

    @Test
    void splitCellListsEveryCellOfTheArea() {
        // Cells come out row by row over rows 1–2 and columns 2–3, so the last two numbers act as
        // row and column counts.
        List<String> cells = AreaUtil.splitCell("1:2:2:2").stream()
                .map(Cell::getRowAndCol).collect(Collectors.toList());
        assertEquals(Arrays.asList("1:2", "1:3", "2:2", "2:3"), cells);
    }
}
