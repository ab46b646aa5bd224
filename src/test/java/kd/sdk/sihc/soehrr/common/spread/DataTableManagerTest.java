/*
 * Checks DataTableManager, the row-by-row grid of Cell objects for one named sheet. parsed() loads
 * the BOOK workbook JSON, taking cell values, formulas and inline or named styles; named styles
 * are looked up in the workbook's namedStyles array. Other tests grow the grid through getCell and
 * getRow, shift it with row and column inserts and deletes, and reach its size limit. The
 * positions stored in cells are rewritten only by refreshTable.
 */
package kd.sdk.sihc.soehrr.common.spread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import kd.bos.exception.KDBizException;
import kd.sdk.sihc.soehrr.common.enums.BorderTypeEnum;

import org.junit.jupiter.api.Test;

class DataTableManagerTest {

    /** Sheet "S": data from row 2, an inline bordered style at (2,1) and a named style at (3,2). */
    static final String BOOK = ("{'namedStyles':[{'name':'s1','borderLeft':{'color':'blue','style':1}}],"
            + "'sheets':{'S':{'name':'S','index':0,'isSelected':true,'data':{'dataTable':{"
            + "'2':{'1':{'value':'a','style':{'backColor':'red','borderTop':{'color':'red','style':5}}}},"
            + "'3':{'2':{'value':'b','formula':'=B3','style':'s1'}}}}}}}").replace('\'', '"');

    static DataTableManager parsed() {
        // OrderedField keeps the JSON keys in document order while parsing.
        JSONObject book = JSONObject.parseObject(BOOK, Feature.OrderedField);
        DataTableManager table = new DataTableManager("S");
        table.parseJsonTableData(book, book.getJSONArray("namedStyles"));
        return table;
    }

    @Test
    void parsesOneSheetGridFromJson() {
        DataTableManager table = parsed();
        // rows are padded from 0, so the sheet's row 2 is table row 2
        assertEquals(4, table.getMaxRowCount());
        // Row 3 reaches column 2, so the grid is three columns wide.
        assertEquals(3, table.getMaxColumnCount());
        Cell a = table.getCell(2, 1, false);
        assertEquals("a", a.getValue());
        assertEquals("2:1", a.getRowAndCol());
        // Cells absent from the JSON are not created, so getCell with create set to false returns
        // null for them.
        assertNull(table.getCell(0, 0, false));
        Cell b = table.getCell(3, 2, false);
        assertEquals("b", b.getValue());
        assertEquals("=B3", b.getFormula());

        // an inline style keeps its border JSON, which getStyleMap writes back
        CellStyle inline = a.getCellStyle();
        assertEquals("red", inline.getStyleMap().getJSONObject("borderTop").getString("color"));
        // The inline border style 5 is read as HIGHLIGHT. A side with no border JSON gets EMPTY
        // and the colour "#00000000".
        assertEquals(BorderTypeEnum.HIGHLIGHT.getType(), inline.getTBorderStyle());
        assertEquals(BorderTypeEnum.EMPTY.getType(), inline.getRBorderStyle());
        assertEquals("#00000000", inline.getRBorderColor());
        CellStyle named = b.getCellStyle();
        // A named style is written back as its parent name only, yet its border sides are still
        // read from the named style: style 1 becomes DEFAULT, with colour blue.
        assertEquals("{\"parentName\":\"s1\"}", named.getStyleMap().toJSONString());
        assertEquals(BorderTypeEnum.DEFAULT.getType(), named.getLBorderStyle());
        assertEquals("blue", named.getLBorderColor());
    }

    @Test
    void getAndCreateCells() {
        DataTableManager table = new DataTableManager("S");
        // Before loadTable there is no grid, so even a creating getCell returns null.
        assertNull(table.getCell(0, 0));
        table.loadTable();
        // Creating cell 5:4 grows the grid to 6 rows and 5 columns.
        Cell created = table.getCell(5, 4);
        assertEquals("5:4", created.getRowAndCol());
        assertEquals(6, table.getMaxRowCount());
        assertEquals(5, table.getMaxColumnCount());
        assertSame(created, table.getCell(5, 4, false));
        assertNull(table.getCell(1, 1, false));
        assertNull(table.getCell(9, 0, false));
        assertNull(table.getCell(0, 9, false));
        // getRow without the create flag returns only existing cells, here just 5:4. With true it
        // fills the row to the 5-column width, so cell 4:0 then exists.
        assertTrue(table.getRow(5).contains(created) && table.getRow(5).size() == 1);
        assertEquals(5, table.getRow(4, true).size());
        assertNotNull(table.getCell(4, 0, false));
    }

    @Test
    void insertAndDeleteRowsAndColumns() {
        DataTableManager table = parsed();
        // inserting at the end adds that row
        table.insertRow(4);
        assertEquals(5, table.getMaxRowCount());
        // Inserting at 4, one past the last row, appends a row. At 7 the grid is padded to 8 rows,
        // and the new row gets a cell for each of the 3 columns.
        table.insertRow(7);
        assertEquals(8, table.getMaxRowCount());
        assertEquals(3, table.getTable().get(7).size());

        // Inserting at row 2 pushes a down to row 3, and deleting row 2 brings it back.
        table.insertRow(2);
        assertEquals("a", table.getCell(3, 1, false).getValue());
        table.deleteRow(2);
        assertEquals("a", table.getCell(2, 1, false).getValue());
        // The column insert moves a to list index 2 in its row, but a.getCol() still reports 1
        // until refreshTable rewrites every cell's position.
        table.insertCol(0);
        Cell a = table.getTable().get(2).get(2);
        assertEquals("a", a.getValue());
        assertEquals(1, a.getCol());
        table.refreshTable();
        assertEquals(2, a.getCol());
        table.deleteCol(0);
        // Deleting column 9, past the last column, changes nothing, so the count is back to 3.
        table.deleteCol(9);
        assertEquals(3, table.getMaxColumnCount());
    }

    @Test
    void sizeLimit() {
        DataTableManager table = new DataTableManager("S");
        table.loadTable();
        // Rows 0 to 999 by columns 0 to 998 make 999,000 cells, which is allowed. Column 999 would
        // make 1,000,000 cells, and the exception message names 999999.
        table.getCell(999, 998);
        KDBizException ex = assertThrows(KDBizException.class, () -> table.getCell(999, 999));
        assertTrue(ex.getMessage().contains("999999"), ex.getMessage());
    }
}
