/*
 * Checks ExcelUtils conversions between A1-style cell names and zero-based column and row numbers,
 * and its tests on "A1:B2" areas: overlap, ordering, containment, validation messages and a
 * RangeModel cut from an area around a data-start cell. Columns count in base-26 letters with no
 * zero digit, so Z is 25, AA is 26 and AAA is 702.
 */
package kd.sdk.sihc.soehrr.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.sdk.sihc.soehrr.common.spread.Point;

class ExcelUtilsTest {

    @Test
    void positionsConvertBothWays() {
        // AB is 1 × 26 + 2 = 28, minus 1 gives 27; row 12 minus 1 gives 11. Lowercase letters are
        // accepted too.
        assertEquals(27, ExcelUtils.pos2X("AB12"));
        assertEquals(11, ExcelUtils.pos2Y("AB12"));
        Point p = ExcelUtils.pos2Point("c3");
        assertEquals(2, p.x);
        assertEquals(2, p.y);
        assertEquals("AB12", ExcelUtils.xy2Pos(27, 11));
        assertEquals("Z", ExcelUtils.int2pos(25));
        assertEquals("AA", ExcelUtils.int2pos(26));
        // ZZ is 26 × 26 + 26 - 1 = 701, the last two-letter column.
        assertEquals("ZZ", ExcelUtils.int2pos(701));
        assertEquals("AAA", ExcelUtils.int2pos(702));
        assertEquals(702, ExcelUtils.pos2X("AAA1"));
    }

    @Test
    void badPositionsAreRejected() {
        // A name needs letters then digits and nothing more: no row, leading digit, no row,
        // trailing text.
        assertThrows(IllegalArgumentException.class, () -> ExcelUtils.pos2X("A"));
        assertThrows(IllegalArgumentException.class, () -> ExcelUtils.pos2X("1A"));
        assertThrows(IllegalArgumentException.class, () -> ExcelUtils.pos2X("AB"));
        assertThrows(IllegalArgumentException.class, () -> ExcelUtils.pos2Y("A1x"));
        // A negative column makes xy2Pos throw, while int2pos returns null.
        assertThrows(KDBizException.class, () -> ExcelUtils.xy2Pos(-1, 0));
        assertNull(ExcelUtils.int2pos(-1));
    }

    @Test
    void areaRelations() {
        assertTrue(ExcelUtils.isOverlap("A1:B2", "B2:C3"));
        assertFalse(ExcelUtils.isOverlap("A1:B2", "C3:D4"));
        // rec2 left of rec1 within its rows, or above it within its columns
        assertTrue(ExcelUtils.isBeforeRange("C2:D5", "A3:B4"));
        assertTrue(ExcelUtils.isBeforeRange("C3:D5", "C1:D2"));
        assertFalse(ExcelUtils.isBeforeRange("C2:D5", "A1:B4"));
        // True when the second area starts past the first's last row: row 3 after row 2 passes,
        // row 2 fails; columns work the same way below.
        assertTrue(ExcelUtils.isRowBeforeRange("A1:B2", "A3:B4"));
        assertFalse(ExcelUtils.isRowBeforeRange("A1:B2", "A2:B4"));
        assertTrue(ExcelUtils.isColBeforeRange("A1:B2", "C1"));
        assertFalse(ExcelUtils.isColBeforeRange("A1:B2", "B1"));
    }

    @Test
    void checkPosValidataAndCalcRange() {
        // Empty text means valid; otherwise one message when the data-start cell is outside the
        // area, another when the end cell is not right of and below the start.
        assertEquals("", ExcelUtils.checkPosValidata("A1", "D5", "B3"));
        assertEquals("数据开始单元格不在区域范围内。", ExcelUtils.checkPosValidata("A1", "D5", "E3"));
        assertEquals("区域范围无效,结束单元格必须在开始单元格右下方", ExcelUtils.checkPosValidata("C3", "B5", "C3"));
        assertTrue(ExcelUtils.isWithInScope("A1:C3", "B2"));
        assertTrue(ExcelUtils.isWithInScope("B2", "B2"));
        assertFalse(ExcelUtils.isWithInScope("A1:C3", "D1"));

        // Area A1:D5, start B3 (column 1, row 2); arguments are column start, column end, row
        // start, row end. true gives the block above the start across to the end, columns B–D and
        // rows 1–2; false gives the block left of it down to the end, column A and rows 3–5.
        assertEquals(new RangeModel(1, 3, 0, 1), ExcelUtils.calcRange("A1", "D5", "B3", true));
        assertEquals(new RangeModel(0, 0, 2, 4), ExcelUtils.calcRange("A1", "D5", "B3", false));
    }

    @Test
    void axisSerialsAndOffsets() {
        // Crosses the Z to AA boundary: Y, Z, AA, AB.
        assertArrayEquals(new String[]{"Y", "Z", "AA", "AB"}, ExcelUtils.calColAxisSerial("Y1:AB2"));
        assertArrayEquals(new String[]{"3", "4", "5"}, ExcelUtils.calRowAxisSerial("A3:A5"));
        // B2 moved down 3 rows is B5; Z1 moved right 1 is AA1; moving A1 to column -1 throws.
        assertEquals("B5", ExcelUtils.offsetAxisByRow("B2", 3));
        assertEquals("AA1", ExcelUtils.offsetAxisByCol("Z1", 1));
        assertThrows(KDBizException.class, () -> ExcelUtils.offsetAxisByCol("A1", -1));
    }
}
