/*
 * Checks SpreadSelector, a rectangular range of cells. It can be built from a
 * "startRow:startCol:rowCount:colCount" string or from the four-int constructor, which takes the
 * start and end row and column. The tests cover its Excel-style address, the cells it spans, how
 * two ranges relate (containment, overlap, shared sides, merging) and its optional lists of
 * selected rows and columns.
 */
package kd.sdk.sihc.soehrr.common.spread;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDException;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.report.dto.AreaSettingDto;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

class SpreadSelectorTest {

    @Test
    void geometryAndCells() {
        SpreadSelector sel = new SpreadSelector("2:3:4:5");
        // From row 2 and column 3, a span of 4 rows and 5 columns ends at row 2 + 4 - 1 = 5 and
        // column 3 + 5 - 1 = 7.
        assertEquals(5, sel.getEndRow());
        assertEquals(7, sel.getEndCol());
        // Zero-based column 3 is D and column 7 is H, while rows 2 and 5 print as 3 and 6.
        assertEquals("D3:H6", sel.getRangePosition());
        assertEquals("2:3:4:5", sel.getAreaPointStr());
        assertTrue(sel.isMultiSelectCells());

        // Covers rows 1 to 2 and columns 1 to 2, listed row by row; each new cell starts with no
        // value.
        List<Cell> cells = new SpreadSelector(1, 1, 2, 2).toCellList();
        assertEquals(Arrays.asList("1:1", "1:2", "2:1", "2:2"),
                cells.stream().map(Cell::getRowAndCol).collect(Collectors.toList()));
        assertNull(cells.get(0).getValue());
        assertTrue(cells.get(0).setValue("v"));
        assertTrue(cells.get(3).toString().contains("col=2"));
        assertTrue(sel.toString().contains("startRow=2"));
    }

    @Test
    void relations() {
        SpreadSelector outer = new SpreadSelector(0, 0, 9, 9);
        SpreadSelector inner = new SpreadSelector(2, 2, 3, 3);
        // Containment runs one way: inner lies in outer, not the reverse.
        assertTrue(inner.checkIsInArea(outer));
        assertFalse(outer.checkIsInArea(inner));
        // Sharing cell 3:3 counts as overlap, but a range that only touches inner's bottom edge
        // does not.
        assertTrue(inner.checkIsIntersectArea(new SpreadSelector(3, 3, 5, 5)));
        assertFalse(inner.checkIsIntersectArea(new SpreadSelector(4, 2, 5, 3)));
        // A neighbour below or to the left whose shared side has inner's full length counts as
        // adjacent; inner is not adjacent to itself.
        assertTrue(inner.isAdjacentEqualSides(new SpreadSelector(4, 2, 5, 3)));
        assertTrue(inner.isAdjacentEqualSides(new SpreadSelector(2, 0, 3, 1)));
        assertFalse(inner.isAdjacentEqualSides(inner));
        assertTrue(inner.isRowAdjacent(new SpreadSelector(3, 8, 4, 8)));
        assertTrue(inner.checkIfSameLength(new SpreadSelector(7, 2, 9, 3)));
        assertTrue(inner.checkIsParallelArea(new SpreadSelector(5, 5, 6, 6)));
        // The merge is the bounding box of both ranges, rows 2 to 6 and columns 0 to 3, so
        // getSpanRow is 6 - 2 + 1 = 5.
        SpreadSelector merged = inner.calculateMergedRectangle(new SpreadSelector(5, 0, 6, 1));
        assertEquals(new SpreadSelector(2, 0, 6, 3), merged);
        assertEquals(5, merged.getSpanRow());
        // Gives the top-left corner as a one-cell selector.
        assertEquals(new SpreadSelector(2, 2, 2, 2), inner.getLeftTopPoint());
        assertTrue(inner.isIntersectRowAndCol(new Integer[]{9, 3}));
        assertFalse(inner.isIntersectRowAndCol(new Integer[]{4}));

        AreaSettingDto fill = new AreaSettingDto(outer, AreaSettingEnum.FILL);
        AreaSettingDto lock = new AreaSettingDto(new SpreadSelector(3, 3, 4, 4), AreaSettingEnum.LOCK);
        // Only dtos whose area contains inner are kept: the fill covers rows 0 to 9, while the
        // lock at rows 3 to 4 merely overlaps inner.
        assertEquals(Collections.singletonList(fill), inner.getListInArea(Arrays.asList(fill, lock)));
    }

    @Test
    void constructorRulesAndSelections() {
        // A negative start row, start column or span is raised to 0.
        SpreadSelector clamped = new SpreadSelector(-1, -2, 1, 1, -1, 2);
        assertEquals(0, clamped.getStartRow());
        assertEquals(0, clamped.getStartCol());
        assertEquals(0, clamped.getSpanRow());
        // A string needs four parts: three parts throw KDException, and a non-number part throws
        // NumberFormatException.
        assertThrows(KDException.class, () -> new SpreadSelector("1:2:3"));
        assertThrows(NumberFormatException.class, () -> new SpreadSelector("1:a:3:4"));

        SpreadSelector sel = new SpreadSelector(4, 5, 6, 7);
        // Without selections, the row and column lists hold just the start row and the start
        // column.
        assertArrayEquals(new Integer[]{4}, sel.getSelectionsRows());
        assertArrayEquals(new Integer[]{5}, sel.getSelectionsCols());
        sel.setSelections(Arrays.asList(MapInitHelper.ofMap("row", 1, "col", 2), MapInitHelper.ofMap("col", 8)));
        // Each selection map gives one entry, and a missing key gives null in that position.
        assertArrayEquals(new Integer[]{1, null}, sel.getSelectionsRows());
        assertArrayEquals(new Integer[]{2, 8}, sel.getSelectionsCols());
    }
}
