/*
 * Keeps one sheet's cells as a list of rows, each a list of Cells in which null marks an empty
 * slot, and builds that grid from the spreadsheet JSON data table. parseJsonData rebuilds the grid
 * and attaches border styles, resolving named styles through nameStyleToStyle. getCell in creating
 * mode grows the grid through ensureCapacity, addRows and addColumns, and each grow ends in
 * checkSize against MAX_SIZE. The grid must exist before it is read, and stored cells can hold
 * stale positions after inserts and deletes, so getCell and the row iterator re-stamp each cell
 * they return.
 */
package kd.sdk.sihc.soehrr.common.spread;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.hr.hbp.common.util.HRCollUtil;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.business.spread.helper.SpreadJsonHelper;
import kd.sdk.sihc.soehrr.common.enums.BorderTypeEnum;
import kd.sdk.sihc.soehrr.common.report.invoker.CacheObjInvoker;
import kd.sdk.sihc.soehrr.common.report.invoker.ReportCacheInvoker;
import kd.sdk.sihc.soehrr.common.util.SupportGZip;

public class DataTableManager implements Serializable, SupportGZip {

    private static final long serialVersionUID = -1997959415348003562L;

    /**
     * Outer index is the row, inner index the column; null until loadTable or parseJsonData runs.
     */
    private List<List<Cell>> table;

    /**
     * 表格允许的最大单元格数量
     */
    public static final long MAX_SIZE = 999999L;
    /**
     * sheet对应的缓存对象
     */
    private CacheObjInvoker invoker;

    public CacheObjInvoker getInvoker() {
        return invoker;
    }

    /**
     * sheet标识
     */
    private String sheetName;

    /**
     * The grid stays null here: getCell returns null, and getMaxRowCount and the grow methods
     * throw NullPointerException until loadTable or parseJsonData creates it.
     */
    public DataTableManager(String sheetName) {
        this.sheetName = sheetName;
        this.invoker = new ReportCacheInvoker(null);
    }

    /**
     * Looks up this sheet's data table in the full spread JSON by sheetName through
     * SpreadJsonHelper, then rebuilds the grid from it.
     */
    public void parseJsonTableData(JSONObject spreadJsonObject, JSONArray nameStyles) {
        JSONObject dataTable = SpreadJsonHelper.getDataTable(spreadJsonObject, this.sheetName);
        this.parseJsonData(dataTable, nameStyles);
    }

    public final void parseJsonData(JSONObject dataTable, JSONArray nameStyles) {
        // Because the grid is created before the null check, a missing data table still leaves an
        // empty, usable grid, and an existing grid stays untouched in that case.
        loadTable();
        if (Objects.isNull(dataTable)) {
            return;
        }
        // Rebuilds from scratch, so rows and cells added since the last parse are dropped.
        table.clear();
        Set<String> rowSet = dataTable.keySet();
        List<String> rows = Lists.newArrayList(rowSet);
        // The first and last keys are taken as the row range, so keys must iterate in ascending
        // numeric order. An empty dataTable throws here. Rows are padded from 0 like the columns,
        // so table index i holds sheet row i.
        int startRow = Math.min(0, Integer.parseInt(rows.get(0)));
        int endRow = Integer.parseInt(rows.get(rows.size() - 1));

        Collection<Object> colsList = dataTable.values();
        // Column bounds are shared by all rows, so the grid is rectangular. For example, row "2"
        // with columns "1" and "4" plus row "5" with column "3" give minCol 0 and maxCol 4, five
        // slots per row. Each row's column keys must iterate in ascending order, and a row object
        // with no keys throws IndexOutOfBoundsException.
        int maxCol = 0;
        int minCol = 0;
        for (Object cols : colsList) {
            JSONObject jsonCols = (JSONObject) cols;
            Set<String> colSet = jsonCols.keySet();
            List<String> colNos = Lists.newArrayList(colSet);
            int thisMinCol = Integer.parseInt(colNos.get(0));
            int thisMaxCol = Integer.parseInt(colNos.get(colNos.size() - 1));
            minCol = Math.min(minCol, thisMinCol);
            maxCol = Math.max(maxCol, thisMaxCol);
        }
        Map<String, Object> stylesMap = nameStyleToStyle(nameStyles);
        // Example: row keys "2" and "5" produce six rows, 0 to 5; rows 0, 1, 3 and 4 are absent
        // and become full-width rows of nulls.
        for (int i = startRow; i <= endRow; i++) {
            JSONObject row = (JSONObject) dataTable.get(String.valueOf(i));

            List<Cell> cols = Lists.newArrayListWithExpectedSize(endRow);
            for (int j = minCol; j <= maxCol; j++) {
                if (null == row) {
                    cols.add(null);
                    continue;
                }
                JSONObject colVal = (JSONObject) row.get(String.valueOf(j));
                if (null == colVal) {
                    cols.add(null);
                    continue;
                }
                Object styleObject = colVal.get("style");
                String formula = colVal.getString("formula");
                Object cellVal = colVal.get("value");
                Cell cell = new Cell();
                cell.setRowAndCol(i, j);
                cell.setValue(cellVal);
                cell.setFormula(formula);
                cols.add(cell);

                if (Objects.isNull(styleObject)) {
                    continue;
                }

                // A style may be an inline JSON object, an object naming a shared style through
                // parentName, or a bare string naming one; a name missing from stylesMap leaves
                // style null, so the cell gets no CellStyle.
                JSONObject style = null;
                CellStyle cellStyle = new CellStyle();

                String parentName = null;
                if (styleObject instanceof JSONObject) {
                    style = ((JSONObject) styleObject);
                    parentName = style.getString("parentName");
                    if (HRStringUtils.isNotEmpty(parentName)) {
                        style = ((JSONObject) stylesMap.get(parentName));
                        cellStyle.setParentName(parentName);
                    }
                } else if (styleObject instanceof String) {
                    parentName = (String) styleObject;
                    if (HRStringUtils.isNotEmpty(parentName)) {
                        style = ((JSONObject) stylesMap.get(parentName));
                        cellStyle.setParentName(parentName);
                    }
                }

                if (Objects.nonNull(style)) {
                    JSONObject borderLeft = style.getJSONObject("borderLeft");
                    JSONObject borderRight = style.getJSONObject("borderRight");
                    JSONObject borderTop = style.getJSONObject("borderTop");
                    JSONObject borderBottom = style.getJSONObject("borderBottom");
                    String[] borderStyles = getBorderStyle(borderTop, borderRight, borderBottom, borderLeft);
                    cellStyle.setBorderStyles(borderStyles);

                    String[] borderColors = getColorStyle(borderTop, borderRight, borderBottom, borderLeft);
                    cellStyle.setBorderColors(borderColors);
                    cellStyle.setBackColor(style.getString("backColor"));
                    // The border JSON objects are kept only for inline styles, which getStyleMap
                    // writes back; named styles are written as their parentName.
                    if (HRStringUtils.isEmpty(parentName)) {
                        cellStyle.setBorderTop(borderTop);
                        cellStyle.setBorderRight(borderRight);
                        cellStyle.setBorderBottom(borderBottom);
                        cellStyle.setBorderLeft(borderLeft);
                    }
                    cell.setCellStyle(cellStyle);
                }

            }
            table.add(cols);

        }
    }

    /**
     * Indexes named styles by their "name" field; with duplicate names the later entry wins, and a
     * null or empty array gives an empty map.
     */
    public static Map<String, Object> nameStyleToStyle(JSONArray nameStyles) {
        Map<String, Object> stylesMap = Maps.newHashMapWithExpectedSize(
                HRCollUtil.isNotEmpty(nameStyles) ? nameStyles.size() : 16);
        if (HRCollUtil.isNotEmpty(nameStyles)) {
            for (Object nameStyle : nameStyles) {
                JSONObject styleJson = (JSONObject) nameStyle;
                stylesMap.put(styleJson.getString("name"), styleJson);
            }
        }
        return stylesMap;
    }

    /**
     * 初始化这个单元格的边框颜色信息
     */
    public static String[] getColorStyle(JSONObject borderTop, JSONObject borderRight, JSONObject borderBottom,
            JSONObject borderLeft) {
        // A side with no border object or an empty color falls back to the literal "#00000000", so
        // all four entries are non-null.
        String[] borderColors = new String[4];

        setSideBorderColor(borderColors, borderTop, 0);
        setSideBorderColor(borderColors, borderRight, 1);
        setSideBorderColor(borderColors, borderBottom, 2);
        setSideBorderColor(borderColors, borderLeft, 3);

        return borderColors;
    }

    /**
     * 获取的边框样式描述结果，4元素数组：index=0 上边，1：右边，2：下边，3：左边；
     */
    public static String[] getBorderStyle(JSONObject borderTop, JSONObject borderRight, JSONObject borderBottom,
            JSONObject borderLeft) {
        // Same index order as the colors. A missing side, or one without an integer "style", maps
        // to BorderTypeEnum.EMPTY; otherwise the integer is mapped through getBorderTypeByStyle.
        String[] borderStyles = new String[4];
        setSideBorderStyle(borderStyles, borderTop, 0);
        setSideBorderStyle(borderStyles, borderRight, 1);
        setSideBorderStyle(borderStyles, borderBottom, 2);
        setSideBorderStyle(borderStyles, borderLeft, 3);
        return borderStyles;
    }

    private static void setSideBorderStyle(String[] borderStyles, JSONObject oneBorder, int index) {
        if (Objects.isNull(oneBorder) || oneBorder.getInteger("style") == null) {
            borderStyles[index] = BorderTypeEnum.EMPTY.getType();
        } else {
            borderStyles[index] = BorderTypeEnum.getBorderTypeByStyle(oneBorder.getInteger("style")).getType();
        }
    }

    private static void setSideBorderColor(String[] borderColors, JSONObject oneBorder, int index) {
        if (Objects.isNull(oneBorder) || HRStringUtils.isEmpty(oneBorder.getString("color"))) {
            borderColors[index] = "#00000000";
        } else {
            borderColors[index] = oneBorder.getString("color");
        }
    }

    /**
     * Defaults to creating: asking for an empty or out-of-range position grows the grid and stores
     * a new Cell there.
     */
    public Cell getCell(int row, int col) {
        return getCell(row, col, true);
    }

    /**
     * With isCreated false nothing is grown or created, and out-of-range positions and null
     * placeholders both return null. Negative coordinates throw IndexOutOfBoundsException on
     * either path. The returned cell is re-stamped with the requested position.
     */
    public Cell getCell(int row, int col, boolean isCreated) {
        Cell cell = null;
        //未加载即完全无数据
        if (Objects.isNull(this.table)) {
            return null;
        }

        if (isCreated) {
            //动态扩充ROW和COL
            ensureCapacity(row, col);
            cell = table.get(row).get(col);
            if (cell == null) {
                //创建一个对应的单元格对象
                if (isCreated) {
                    //创建正式的单元格
                    cell = createCell(true);
                    table.get(row).set(col, cell);
                    cell.setRowAndCol(row, col);
                }

            } else {
                cell.setRowAndCol(row, col);
            }

        } else {
            //坐标超出范围时直接返回null，不会创建
            if (row > table.size() - 1) {
                return cell;
            }

            List<Cell> cells = table.get(row);
            if (cells == null || cells.isEmpty()) {
                return cell;
            }

            //坐标超出范围时直接返回null，不会创建
            if (col > cells.size() - 1) {
                return cell;
            }
            cell = cells.get(col);
            //最终获取的结果
            if (cell != null) {
                cell.setRowAndCol(row, col);
            }
        }
        return cell;
    }

    /**
     * 创建一个单元格对象,支持传入一个创建的标识，来决定具体的单元格对象如何创建，如果用于占位，则直接null即可.
     *
     * @param isCreated 是否创建真实的单元格
     */
    private Cell createCell(boolean isCreated) {
        return isCreated ? new Cell() : null;
    }

    /***
     *确保此对象的容量可以容纳给定的行数/列数
     *
     * @param row row
     * @param col col
     */
    private void ensureCapacity(int row, int col) {
        // Rows grow first, at the current width, and columns second, across every row including
        // the new ones, so the grid stays rectangular. Example: a 3 by 2 grid asked for (5, 4)
        // gets 5-3+1 = 3 rows, then 4-2+1 = 3 columns, ending 6 by 5.
        int maxrow = getMaxRowCount();
        int maxcol = getMaxColumnCount();

        if (row > maxrow - 1) {
            autoGrowRows(row - maxrow + 1);
        }

        if (col > maxcol - 1) {
            autoGrowCols(col - maxcol + 1);
        }
    }

    /**
     * 自动扩充行数.
     *
     * @param rowCount 扩充行数
     */
    private void autoGrowRows(int rowCount) {
        addRows(rowCount);
    }

    /**
     * 自动扩充列数.
     *
     * @param colCount 扩充列数
     */
    private void autoGrowCols(int colCount) {
        addColumns(colCount);
    }

    /**
     * 添加新的空白列
     *
     * @param colCount 列数
     */

    public void addColumns(int colCount) {

        // New columns are null placeholders appended to every row.
        for (List<Cell> row : table) {
            for (int i = 0; i < colCount; i++) {
                row.add(createCell(false));
            }
        }

        checkSize();
    }

    /**
     * 指定数量行.
     *
     * @param rowCount 行数
     */

    public void addRows(int rowCount) {
        for (int i = 0; i < rowCount; i++) {
            addRow();
        }

        checkSize();
    }
    /**
     * 添加新的空白行.
     */

    public void addRow() {
        table.add(this.extendSameColCountAtOneRow());
    }

    /**
     * 检查表的大小是否不超过最大的大小值.
     */
    public void checkSize() {
        // Width is read from the first row, and the product is taken as long so it cannot overflow
        // int before the comparison. For example, 1000 rows by 1000 columns is 1,000,000 cells,
        // above MAX_SIZE, and throws KDBizException. The grid stays grown when this throws.
        if (!table.isEmpty()) {
            int row = table.size();
            int col = table.get(0).size();
            if ((((long) row) * col) > MAX_SIZE) {
                throw new KDBizException(String.format(
                        ResManager.loadKDString("单元格量超过设置上限%s单元格,无法加载请确认场景是否合理。", "SheetManager_1",
                                "sihc-soehrr-common", new Object[0]),
                        MAX_SIZE));
            }
        }

    }

    /**
     * 创建一个新的行，该行拥有的列数等于原有表的列数，但内容默认为null.
     * NULL相当于占位，需要时再创建真实存在的Cell对象。
     *
     * @return 指定新行列数的新行
     */
    private List<Cell> extendSameColCountAtOneRow() {

        // Width comes from the first row; in an empty grid the new row is empty until addColumns
        // widens it.
        List<Cell> cols = new ArrayList<Cell>(this.getMaxColumnCount());

        if (this.getMaxColumnCount() > 0) {
            for (int i = 0; i < this.getMaxColumnCount(); i++) {
                cols.add(createCell(false));

            }
        }
        return cols;
    }

    /**
     * 获取表总行数
     *
     * @return 表 total rows
     */
    public int getMaxRowCount() {
        return Math.max(this.table.size(), 0);
    }

    /**
     * 获取表的列数，以首行为准
     */
    public int getMaxColumnCount() {
        return table.size() > 0 ? table.get(0).size() : 0;
    }

    public List<Cell> getRow(int rowIndex) {
        return getRow(rowIndex, false);
    }

    /**
     * Without creation the result skips null slots, so list positions need not match columns; use
     * each cell's getCol instead.
     */
    public List<Cell> getRow(int rowIndex, boolean isCreateNew) {
        List<Cell> cells = new ArrayList<>();
        iteratorRowRangeCells(rowIndex, rowIndex, isCreateNew, cell -> cells.add(cell));
        return cells;

    }//获取一行数据

    /**
     * Both bounds are inclusive and must be existing row indexes. A null slot is skipped or, with
     * isCreateNew, filled through getCell with a new stored Cell. That write is a List.set during
     * the for-each, which ArrayList rows allow because set is not a structural change.
     */
    public void iteratorRowRangeCells(int fromRow, int endRow, boolean isCreateNew, Consumer<Cell> consumer) {
        int colIdx;
        Cell cell;
        for (int r = fromRow; r <= endRow; r++) {
            colIdx = 0;
            for (Cell cell1 : table.get(r)) {
                cell = cell1;
                if (cell != null) {
                    cell.setRowAndCol(r, colIdx);
                    consumer.accept(cell);
                } else {
                    if (isCreateNew) {
                        cell = getCell(r, colIdx);
                        consumer.accept(cell);
                    }
                }
                colIdx++;
            }
        }
    }

    public List<List<Cell>> getTable() {
        return table;
    }

    public void setTable(List<List<Cell>> table) {
        this.table = table;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    /**
     * Creates an empty grid only when none exists, so repeated calls keep the current contents.
     */
    public void loadTable() {
        if (table == null) {
            table = Lists.newArrayListWithExpectedSize(10);
        }
    }

    /**
     * Removes the element at index from each row; rows too short to have that index are left as
     * they are, and the cells after it keep their old col until re-stamped.
     */
    public void deleteCol(int index) {
        if (table == null) {
            return;
        }
        for (List<Cell> cells : table) {
            Iterator<Cell> iterator = cells.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                iterator.next();
                if (count == index) {
                    iterator.remove();
                }
                count++;
            }
        }
    }

    /**
     * Removes the row at index, or nothing when index is out of range; the rows below keep their
     * old row numbers until re-stamped.
     */
    public void deleteRow(int index) {
        if (table == null) {
            return;
        }
        Iterator<List<Cell>> iterator = table.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            iterator.next();
            if (count == index) {
                iterator.remove();
            }
            count++;
        }

    }

    public void insertRow(int index) {
        if (table == null) {
            return;
        }
        // When index is at or past the end, the table is extended with placeholder rows up to and
        // including index. Inside the range, a row of real Cells is inserted. These
        // Cells keep position -1:-1, and the rows below keep their old row numbers until
        // refreshed.
        if (index >= table.size()) {
            addRows(index - table.size() + 1);
        } else {
            List<Cell> tableRow = table.get(index);
            List<Cell> newRow = Lists.newArrayListWithExpectedSize(tableRow.size());
            for (int i = 0; i < tableRow.size(); i++) {
                Cell newCell = new Cell();
                newRow.add(newCell);
            }
            table.add(index, newRow);
        }
    }

    /**
     * Adds a real Cell at index in every row and shifts later cells right. An index equal to a
     * row's length appends; a larger one throws IndexOutOfBoundsException. The new cells stay at
     * -1:-1 until read or refreshed.
     */
    public void insertCol(int index) {
        if (table == null) {
            return;
        }
        for (List<Cell> row : table) {
            row.add(index, new Cell());
        }
    }

    /**
     * Re-stamps each stored cell with its current list indexes, e.g. after insertRow(2) the cells
     * that were on row 2 report row 3.
     */
    public void refreshTable() {
        for (int row = 0; row < table.size(); row++) {
            List<Cell> cells = table.get(row);
            for (int col = 0; col < cells.size(); col++) {
                Cell cell = cells.get(col);
                if (null == cell) {
                    cell = new Cell();
                }
                cell.setRowAndCol(row, col);
            }
        }
    }

}
