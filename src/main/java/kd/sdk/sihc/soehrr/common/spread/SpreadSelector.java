/*
 * Models a rectangular cell range on a sheet by its inclusive start and end row and column, plus
 * separately stored row and column counts. It can be built from corners, from corners plus counts,
 * or from a "startRow:startCol:rowCount:colCount" string that getAreaPointStr and getAreaPoint
 * write back out. It tests one range against another for containment, intersection, adjacency and
 * equal size, merges two ranges into their bounding rectangle, expands a range into Cell objects,
 * and renders A1-style text through ExcelUtils. Corner and span setters do not update each other,
 * so callers that change one must keep the other consistent. Equality and hashing use only the
 * four corners.
 */
package kd.sdk.sihc.soehrr.common.spread;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.hr.hbp.common.util.HRArrayUtils;
import kd.sdk.sihc.soehrr.common.enums.CusExceptionEnum;
import kd.sdk.sihc.soehrr.common.report.dto.AreaSettingDto;
import kd.sdk.sihc.soehrr.common.util.ExcelUtils;
import kd.sdk.sihc.soehrr.common.util.ToStringHelper;

/**
 * 描述：相当于一个sheet的单元格选择区域的对象 <br>
 */
public class SpreadSelector implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 选中范围内左上角开始行
     */
    private int startRow = -1;
    /**
     * 选中范围内左上角开始列
     */
    private int startCol = -1;
    /**
     * 选中范围内右下角结束行
     */
    private int endRow = -1;
    /**
     * 选中范围内右下角结束列
     */
    private int endCol = -1;

    /**
     * 选中范围的行数
     */
    private int spanRow = -1;

    /**
     * 选中范围的列数
     */
    private int spanCol = -1;

    /**
     * Extra selection points, each map read by its "row" and "col" keys; null until set, since no
     * constructor assigns it, and ignored by equals and hashCode.
     */
    private List<Map<String, Integer>> selections;

    /**
     * Negative arguments are raised to 0, but spans are kept as given and not checked against the
     * corners, so (0,0,2,2,1,1) keeps a 1x1 span.
     */
    public SpreadSelector(int startRow, int startCol, int endRow, int endCol, int spanRow, int spanCol) {
        this.startRow = Math.max(startRow, 0);
        this.startCol = Math.max(startCol, 0);
        this.endRow = Math.max(endRow, 0);
        this.endCol = Math.max(endCol, 0);
        this.spanRow = Math.max(spanRow, 0);
        this.spanCol = Math.max(spanCol, 0);

    }

    /**
     * Ends are derived as start + count - 1; for example "2:3:4:5" gives rows 2..5 and columns
     * 3..7. Any part count other than four throws KDException, a non-numeric part makes parseInt
     * throw NumberFormatException, and no value is clamped.
     */
    public SpreadSelector(String areaPointStr) {
        String[] areaArr = areaPointStr.split(":");
        if (HRArrayUtils.isEmpty(areaArr) || areaArr.length != 4) {
            throw new KDException(BosErrorCode.paramError,
                String.format(CusExceptionEnum.PARAM_ERROR.getName(), "areaPointStr"));
        }
        int r = Integer.parseInt(areaArr[0]);
        int c = Integer.parseInt(areaArr[1]);
        int rc = Integer.parseInt(areaArr[2]);
        int cc = Integer.parseInt(areaArr[3]);

        int endR = rc + r - 1;
        int endC = cc + c - 1;
        this.startRow = r;
        this.startCol = c;
        this.spanRow = rc;
        this.spanCol = cc;
        this.endRow = endR;
        this.endCol = endC;
    }

    /**
     * Spans are derived inclusively, so (1,1,3,2) gives 3 rows and 2 columns; values are not
     * clamped, and reversed corners give zero or negative spans.
     */
    public SpreadSelector(int startRow, int startCol, int endRow, int endCol) {
        this.startRow = startRow;
        this.startCol = startCol;
        this.endRow = endRow;
        this.endCol = endCol;
        this.spanRow = endRow - startRow + 1;
        this.spanCol = endCol - startCol + 1;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getStartCol() {
        return startCol;
    }

    public int getEndRow() {
        return endRow;
    }

    public int getEndCol() {
        return endCol;
    }

    public int getSpanRow() {
        return spanRow;
    }

    /**
     * Only the span changes; endRow is not recomputed.
     */
    public void setSpanRow(int spanRow) {
        this.spanRow = spanRow;
    }

    public int getSpanCol() {
        return spanCol;
    }

    public void setSpanCol(int spanCol) {
        this.spanCol = spanCol;
    }

    /**
     * False only when start and end name the same single cell.
     */
    public boolean isMultiSelectCells() {
        return startRow != endRow || startCol != endCol;
    }

    public String getRangePosition() {
        return getStartPosition() + ":" + getEndPosition();
    }

    /**
     * 获取结束点单元格的位置
     *
     * @return String 单元格位置描述，如 A1
     */
    public String getEndPosition() {
        // ExcelUtils.xy2Pos takes the column before the row.
        return ExcelUtils.xy2Pos(endCol, endRow);
    }

    /**
     * 获取起始点单元格的位置
     *
     * @return String 单元格位置描述，如 A1
     */
    public String getStartPosition() {
        return ExcelUtils.xy2Pos(startCol, startRow);
    }

    /**
     * 判断对象 SpreadSelector 是否为数据区域内
     *
     * @param spreadSelector 要判断的单元格区域
     * @return 是否在数据域内
     */
    public boolean checkIsInArea(SpreadSelector spreadSelector) {

        // Inclusive on all four sides, so a range equal to the argument counts as inside;
        // (2,2)-(3,3) is inside (0,0)-(5,5).
        if (startRow >= spreadSelector.startRow
            && startCol >= spreadSelector.startCol
            && endRow <= spreadSelector.endRow
            && endCol <= spreadSelector.endCol
        ) {
            return true;
        }

        return false;
    }

    public List<AreaSettingDto> getListInArea(List<AreaSettingDto> dataAreas) {
        List<AreaSettingDto> inAreaList = Lists.newArrayListWithExpectedSize(10);

        for (AreaSettingDto dataArea : dataAreas) {
            // Keeps, in input order, each area whose selector fully contains this range; empty
            // input gives an empty list, and a null list throws NullPointerException in the loop.
            boolean isInArea = checkIsInArea(dataArea.convert2Selector());
            if (isInArea) {
                inAreaList.add(dataArea);
            }
        }

        return inAreaList;
    }

    /**
     * 查看单元格区域是否相交（单元格合并有部分单元格覆盖则为相交）
     */
    public boolean checkIsIntersectArea(SpreadSelector spreadSelector) {
        // The ranges are disjoint only when separated on one axis; because bounds are inclusive,
        // columns 0..2 and 2..4 share column 2 and intersect.
        if (endCol < spreadSelector.startCol || startCol > spreadSelector.endCol) {
            return false;
        }

        if (endRow < spreadSelector.startRow || startRow > spreadSelector.endRow) {
            return false;
        }

        return true;
    }

    /**
     * 查看两个区域是否相邻且相邻的边等长
     */
    public boolean isAdjacentEqualSides(SpreadSelector spreadSelector) {
        // Side by side needs an identical row band: columns 0..1 next to 2..4 match because 1 == 2
        // - 1, while a one-column gap fails. Once the row bands match, the vertical case is not
        // tried.
        if ((startRow == spreadSelector.startRow) && (endRow == spreadSelector.endRow)) {
            // 是行 左右情况
            if (endCol == spreadSelector.startCol - 1) {
                //左侧
                return true;
            }
            if (startCol == spreadSelector.endCol + 1) {
                // 右侧
                return true;
            }
        }
        // 上下情况
        else if ((startCol == spreadSelector.startCol) && (endCol == spreadSelector.endCol)) {
            if (endRow == spreadSelector.startRow - 1) {
                // 上侧
                return true;
            }
            if (startRow == spreadSelector.endRow + 1) {
                // 下侧
                return true;
            }
        }

        return false;
    }

    /**
     * 当前区域的起始行或结束行是否与另一区域的起始行相同
     */
    public boolean isRowAdjacent(SpreadSelector spreadSelector) {
        // For example, rows 3..5 against a range starting at row 5 match through the end row.
        if (startRow == spreadSelector.getStartRow()) {
            return true;
        }
        if (endRow == spreadSelector.getStartRow()) {
            return true;
        }
        return false;
    }

    /**
     * 两个区域的起止列是否相同
     */
    public boolean checkIfSameLength(SpreadSelector spreadSelector) {

        if (startCol == spreadSelector.getStartCol() && endCol == spreadSelector.getEndCol()) {
            return true;
        }

        return false;
    }

    /**
     * 判断两个区域的大小是否相同
     *
     * @param spreadSelector 另一个要判断的单元格
     * @return 行列的跨度都相等
     */
    public boolean checkIsParallelArea(SpreadSelector spreadSelector) {
        // Compares the stored spans, not the corners, so values set through setSpanRow or
        // setSpanCol decide the result.
        return this.spanRow == spreadSelector.spanRow && this.spanCol == spreadSelector.spanCol;
    }

    /**
     * 计算与另一个矩形的合并矩形，如果不相交得到的合并矩形为包含原有的两个矩形的最小矩形
     *
     * @param spreadSelector 另一个矩形
     * @return 合并后的单元格选择对象
     */
    public SpreadSelector calculateMergedRectangle(SpreadSelector spreadSelector) {

        // Bounding box of both: (0,0)-(1,1) with (3,2)-(4,4) gives (0,0)-(4,4) with a 5x5 span,
        // and the six-argument constructor clamps any negative value to 0.
        int mergedStartRow = Math.min(this.startRow, spreadSelector.startRow);
        int mergedStartCol = Math.min(this.startCol, spreadSelector.startCol);
        int mergedEndRow = Math.max(this.endRow, spreadSelector.endRow);
        int mergedEndCol = Math.max(this.endCol, spreadSelector.endCol);

        SpreadSelector selector = new SpreadSelector(
            mergedStartRow,
            mergedStartCol,
            mergedEndRow,
            mergedEndCol,
            mergedEndRow - mergedStartRow + 1,
            mergedEndCol - mergedStartCol + 1
        );

        return selector;
    }

    public String getAreaPointStr() {

        // Uses the stored spans, so the text parses back through the String constructor to the
        // same corners only while spans match the corners.
        return this.startRow + ":"
            + startCol + ":"
            + spanRow + ":"
            + spanCol;
    }

    public String getRect() {

        return getStartPosition() + ":"
            + getEndPosition();
    }

    /**
     * Matches equals by hashing the four corners only, so spans and selections do not affect it.
     */
    public int hashCode() {

        return Objects.hash(startRow, startCol, endRow, endCol);
    }

    public String toString() {

        return ToStringHelper.deepToString(this);
    }

    public List<Map<String, Integer>> getSelections() {
        return selections;
    }

    public void setSelections(List<Map<String, Integer>> selections) {
        this.selections = selections;
    }

    /**
     * 获取各选择区域的起始行，未设置 selections 时返回当前区域的起始行
     */
    public Integer[] getSelectionsRows() {
        // With no selections, the start row alone is returned; an empty list gives an empty array,
        // and a map without "row" gives a null element.
        if (Objects.isNull(selections)) {
            return new Integer[]{this.getStartRow()};
        }
        Integer[] rows = new Integer[selections.size()];
        int i = 0;
        for (Map<String, Integer> select : selections) {
            rows[i++] = select.get("row");
        }
        return rows;
    }

    /**
     * 获取各选择区域的起始列，未设置 selections 时返回当前区域的起始列
     */
    public Integer[] getSelectionsCols() {
        // Same rules as getSelectionsRows, reading the "col" key.
        if (Objects.isNull(selections)) {
            return new Integer[]{this.getStartCol()};
        }
        Integer[] cols = new Integer[selections.size()];
        int i = 0;
        for (Map<String, Integer> select : selections) {
            cols[i++] = select.get("col");
        }
        return cols;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SpreadSelector
            && ((SpreadSelector) obj).startRow == this.startRow
            && ((SpreadSelector) obj).startCol == this.startCol
            && ((SpreadSelector) obj).endRow == this.endRow
            && ((SpreadSelector) obj).endCol == this.endCol;
    }

    /**
     * 获取一个点坐标，为SpreadSelector的起始单元格位置
     */
    public SpreadSelector getLeftTopPoint() {
        // A 1x1 range at this range's start cell.
        return new SpreadSelector(startRow, startCol, startRow, startCol, 1, 1);
    }

    /**
     * 行列数组中是否有在当前selector范围内的的,包括=情况
     */
    public boolean isIntersectRowAndCol(Integer[] rowOrCols) {
        // Each value is compared with startRow..endRow inclusive; an empty array gives false, and
        // a null element throws NullPointerException on unboxing.
        for (int rowOrCol : rowOrCols) {
            if (startRow <= rowOrCol && endRow >= rowOrCol) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将当前的区域转换为一个单元格的列表
     */
    public List<Cell> toCellList() {

        List<Cell> cells = Lists.newArrayListWithExpectedSize(10);

        // Row-major order: (0,0)-(1,1) yields (0,0), (0,1), (1,0), (1,1); if an end lies before
        // its start, the list is empty.
        for (int row = startRow; row < endRow + 1; row++) {
            for (int col = startCol; col < endCol + 1; col++) {
                Cell cell = new Cell(row, col);
                cells.add(cell);
            }
        }

        return cells;
    }

    /**
     * Corner setters do not recompute spanRow or spanCol.
     */
    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setStartCol(int startCol) {
        this.startCol = startCol;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setEndCol(int endCol) {
        this.endCol = endCol;
    }

    /**
     * Produces the same text as getAreaPointStr.
     */
    public String getAreaPoint() {
        return getStartRow() + ":" + getStartCol() + ":" + getSpanRow() + ":" + getSpanCol();
    }
}
