/*
 * Parses spreadsheet-style addresses such as "AF12" or "A1:B2" into an inclusive rectangle of
 * zero-based column (x) and row (y) indices, and answers size, containment and enumeration queries
 * about it. The string constructor splits each corner with getColAxisIndex, then converts the
 * letter part with pos2X and the digit part with pos2Y. The int constructor and the setters assign
 * the bounds directly. Output back to address text goes through ExcelUtils. Instances are mutable,
 * and equals and hashCode both use all four bounds.
 */
package kd.sdk.sihc.soehrr.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.spread.Cell;
import kd.sdk.sihc.soehrr.common.spread.Point;

public final class RangeModel {
    /**
     * Inclusive zero-based column bounds: column A is 0.
     */
    private int x_start;
    private int x_end;
    /**
     * Inclusive zero-based row bounds: address row 1 is stored as 0. Nothing checks that start is
     * not greater than end.
     */
    private int y_start;
    private int y_end;

    /** '0' 字符的ASCII值. */
    private static final int ZeroCharValue = 0x30;

    /**
     * 从开始位置寻找列轴
     *
     * @param pos 表格坐标。
     * @param start 开始索引。
     * @param end 结束索引。
     * @return index, 字母之后的第一个数字的索引。
     */
    private static int getColAxisIndex(String pos, int start, int end) {
        // Fewer than two characters cannot hold both a letter and a digit, so such a corner is
        // rejected.
        if ((end - start) <= 1) {
            throw new IllegalArgumentException(String.format(
                    ResManager.loadKDString("表格区域坐标无效：%s", "RangeModel_0", "sihc-soehrr-common", new Object[0]), pos));
        }

        // 确保第一个字符为字母
        if (!Character.isLetter(pos.charAt(start))) {
            throw new IllegalArgumentException(String.format(
                    ResManager.loadKDString("表格区域坐标无效：%s", "RangeModel_0", "sihc-soehrr-common", new Object[0]), pos));
        }

        // 一个字母的范围。
        if (!Character.isLetter(pos.charAt(start + 1))) {
            // With a single letter, the digits begin right after it, so "C7" starting at 0 gives
            // 1.
            return start + 1;
        }

        // 两个及两个以上字母，例：AA
        for (int index = start + 2; index < end; ++index) {
            // Scans from the third character for the first non-letter, so "AB12" starting at 0
            // returns 2.
            if (!Character.isLetter(pos.charAt(index))) {
                return index;
            }
        }

        // Every character up to end is a letter, so the address has no row part.
        throw new IllegalArgumentException(String.format(
                ResManager.loadKDString("表格区域坐标无效：%s", "RangeModel_0", "sihc-soehrr-common", new Object[0]), pos));
    }

    /**
     * 从起点到结尾元素的列轴/水平方向坐标从0开始计算。 例:C : 2, A:0 拆分出对应的X轴。
     *
     * @param pos 与 0 开始索引的格式为：A1, AAC105 格式。
     * @param start 开始索引。
     * @param colAxisIndex 列轴索引。
     * @return x 字母的X轴index值，其中A = 0。
     */
    private static int pos2X(String pos, int start, int colAxisIndex) {
        // Starts at -1 so that the 1-based letter value maps A to 0.
        int count = -1;

        for (int i = start; i < colAxisIndex; ++i) {
            char c = pos.charAt(i);
            if ((c >= 'a') && (c <= 'z')) { // 小写字母
                // Each letter counts 1 to 26 and is weighted by 26 to the power of its distance
                // from the last letter. For "AB" that is 1*26 + 2*1 = 28, which gives 27 after the
                // initial -1. Lowercase and uppercase letters give the same value, and the
                // compound assignment narrows the double from Math.pow back to int.
                count += ((c - 'a') + 1) * Math.pow(26, (colAxisIndex - 1 - i));
            } else { // 大写字母
                count += ((c - 'A') + 1) * Math.pow(26, (colAxisIndex - 1 - i));
            }
        }

        return count;
    }

    /**
     * 解析坐标中数字部分对应的行/垂直方向坐标，从0开始计数。 例:1 : 0, 3 : 2
     *
     * @param pos 与 0 开始索引的格式为：A1, AAC105 格式。
     * @param colAxisIndex 数字部分的开始索引。
     * @param end 结束索引。
     * @return y 数字部分的Y轴index值，从0开始计数。
     */
    private static int pos2Y(String pos, int colAxisIndex, int end) {
        int result = 0;
        int j = 1;
        char c;

        // Reads the digits from right to left and multiplies the place value j by ten at each
        // step, so "105" sums 5 + 0*10 + 1*100 = 105.
        for (int i = end - 1; i >= colAxisIndex; --i) {
            c = pos.charAt(i);

            // Any non-digit aborts the parse, including a second colon left at the end of the
            // string.
            if ((c < '0') || (c > '9')) {
                throw new IllegalArgumentException(
                        String.format(ResManager.loadKDString("表格坐标无效：“%s”。", "RangeModel_1", "sihc-soehrr-common", new Object[0]), pos));
            }

            result += (c - ZeroCharValue) * j;
            j *= 10;
        }

        // Converts the 1-based row number to a zero-based index, so "105" yields 104 and "0"
        // yields -1.
        return result - 1;
    }

    /**
     * 构造函数。
     *
     * @param area 位置，例如：AF12 或 A1:B2
     */
    public RangeModel(String area) {
        // A null address fails here with NullPointerException before any parsing starts.
        Objects.requireNonNull(area);

        final int colonIndex = area.indexOf(':');

        // Without a colon the whole string is one cell, so start and end coincide on both axes.
        if (colonIndex < 0) {
            // 排除开始头下标，寻索列轴标识，判断是否是两个及以上字母的结果。
            int colAxisIndex = getColAxisIndex(area, 0, area.length());

            x_start = pos2X(area, 0, colAxisIndex);
            // This chain briefly sets y_start to the column index; the assignment two steps below
            // replaces it with the parsed row.
            y_start = x_end = x_start;
            y_end = pos2Y(area, colAxisIndex, area.length());
            y_start = y_end;
        } else if (colonIndex <= 0) {
            throw new IllegalArgumentException(String.format(
                    ResManager.loadKDString("表格区域坐标无效：%s", "RangeModel_0", "sihc-soehrr-common", new Object[0]), area));
        } else {
            // 左上角
            int colAxisIndex = getColAxisIndex(area, 0, colonIndex);

            // The top-left corner is read only from the text before the colon, so "A1:B2" gives
            // columns 0..1 and rows 0..1. The corners are not reordered, so "B2:A1" keeps each
            // start greater than its end.
            x_start = pos2X(area, 0, colAxisIndex);
            y_start = pos2Y(area, colAxisIndex, colonIndex);

            // 右下角。
            colAxisIndex = getColAxisIndex(area, colonIndex + 1, area.length());
            // The bottom-right corner is read from just after the colon. pos2X weights its letters
            // relative to this corner's own letter run.
            x_end = pos2X(area, colonIndex + 1, colAxisIndex);
            y_end = pos2Y(area, colAxisIndex, area.length());
        }
    }

    /**
     * 构造函数。
     *
     * @param x_start 起始列
     * @param x_end 结束列
     * @param y_start 起始行
     * @param y_end 结束行
     */
    public RangeModel(int x_start, int x_end, int y_start, int y_end) {
        // Stores the bounds exactly as given, without validation.
        super();
        this.x_start = x_start;
        this.x_end = x_end;
        this.y_start = y_start;
        this.y_end = y_end;
    }

    /**
     * 返回区域范围内的行数
     */
    public Integer getRowSize() {
        final int startRowIndex = getY_start();
        final int endRowIndex = getY_end();

        // Both bounds are inclusive, so rows 2..4 give 3. Reversed bounds give zero or a negative
        // count.
        return (endRowIndex - startRowIndex) + 1;
    }

    /**
     * 返回区域范围内的列数
     */
    public Integer getColSize() {
        final int startColIndex = getX_start();
        final int endColIndex = getX_end();

        // Same inclusive count for columns: 0..25 gives 26.
        return (endColIndex - startColIndex) + 1;
    }

    /**
     * 验证当前区域是否在指定区域范围内。
     *
     * @param range
     * @return true表示在区域范围内，否则就不在。
     */
    public boolean checkIsInArea(RangeModel range) {
        // True when this range lies wholly inside the argument, edges included. This is the
        // reverse direction of the Cell overload.
        if ((x_start >= range.x_start) && (y_start >= range.y_start)
                && (x_end <= range.x_end) && (y_end <= range.y_end)) {
            return true;
        }

        return false;
    }

    /**
     * 验证指定单元格是否在当前区域范围内。
     *
     * @param range 单元格。
     * @return true表示在区域范围内，否则就不在。
     */
    public boolean checkIsInArea(Cell range) {
        // True when the cell lies inside this range, edges included. getCol is compared with the x
        // bounds and getRow with the y bounds.
        if ((x_start <= range.getCol()) && (y_start <= range.getRow())
                && (x_end >= range.getCol()) && (y_end >= range.getRow())) {
            return true;
        }

        return false;
    }

    /**
     * 判定区域范围是否包含给定的行
     *
     * @param idx 行索引，从0开始。
     * @return true表示包含当前行。
     */
    public boolean isRowInArea(int idx) {
        // Inclusive at both ends.
        if ((y_start <= idx) && (y_end >= idx)) {
            return true;
        }

        return false;
    }

    /**
     * 指定列在数组区域范围内。
     *
     * @param idx 列索引，从0开始，例如A列Idx为0， AA列则其为26， 该值来源于pos2X的返回值。
     * @return true表示使用了当前列。
     */
    public boolean isColInArea(int idx) {
        if ((x_start <= idx) && (x_end >= idx)) {
            return true;
        }

        return false;
    }

    /**
     * 0开始计数，将区域坐标按偏移量向左上方移动。
     *
     * @param rowOffset 水平轴偏移量（作用于列坐标）。
     * @param colOffset 垂直轴偏移量（作用于行坐标）。
     * @return 移动后的单元格格式。
     */
    public String getLeft_UpOne(int rowOffset, int colOffset) {
        // rowOffset shifts the columns and colOffset shifts the rows. A single-cell range is
        // returned without a colon.
        if ((x_start == x_end) && (y_start == y_end)) { // 开始、结束相同。
            return ExcelUtils.xy2Pos(x_start - rowOffset, y_start - colOffset);
        }
        return ExcelUtils.xy2Pos(x_start - rowOffset, y_start - colOffset) + ":"
                + ExcelUtils.xy2Pos(x_end - rowOffset, y_end - colOffset);
    }

    /**
     * <pre>
     * 返回所有的坐标，格式为 行:列（均从0开始）的组合集合，其注意 开始、结束均包含在集合内
     * </pre>
     *
     * @return Set(String)。
     */
    public Set<String> getCombination() {
        // Each key is "row:col" with zero-based indices, so A1:B2 yields 0:0, 1:0, 0:1 and 1:1.
        // HashSet iteration order is unspecified.
        Set<String> set = new HashSet<>();

        for (int i = x_start; i <= x_end; i++) {
            for (int j = y_start; j <= y_end; j++) {
                set.add(j + ":" + i);
            }
        }

        return set;
    }

    /**
     * 将行进行拆分为集合控制，其中包含开始、结束位置。 格式如：{1,2,3}
     *
     * @return 从1开始的行坐标值。
     */
    public Collection<String> spiltToRow() {
        // Holds 1-based row numbers as text in ascending order, so rows 0..2 yield "1", "2" and
        // "3".
        final Collection<String> collection = new ArrayList<String>(y_end - y_start + 1);

        for (int i = y_start; i <= y_end; i++) {
            collection.add(String.valueOf(i + 1));
        }

        return collection;
    }

    /**
     * 将列进行拆分为集合控制，其中包含开始，结束位置， 格式如：{A,H,AA,BA}
     *
     * @return 例如：{A,H,AA,BA}
     */
    public Collection<String> spiltToCol() {
        final Collection<String> collection = new ArrayList<String>(y_end - y_start + 1);

        for (int i = x_start; i <= x_end; i++) {
            // Each column index from x_start to x_end, in ascending order, is formatted by
            // ExcelUtils.int2pos.
            collection.add(ExcelUtils.int2pos(i));
        }

        return collection;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, with multiplier 31, so equal ranges
        // hash alike.
        final int prime = 31;
        int result = 1;
        result = (prime * result) + x_start;
        result = (prime * result) + x_end;
        result = (prime * result) + y_start;
        result = (prime * result) + y_end;

        return result;
    }


    @Override
    public boolean equals(Object obj) {
        // null and any other type compare unequal. The class is final, so no subclass can break
        // symmetry.
        if (obj instanceof RangeModel) {
            final RangeModel other = (RangeModel) obj;

            return ((other.x_start == x_start) && (other.x_end == x_end)
                    && (other.y_start == y_start) && (other.y_end == y_end));
        }

        return false;
    }

    @Override
    public String toString() {
        final String startPos = ExcelUtils.xy2Pos(x_start, y_start);
        final String endPos = ExcelUtils.xy2Pos(x_end, y_end);

        // A range whose two corners format identically prints as one address; any other range
        // prints as "start:end".
        if (startPos.equals(endPos)) {
            return startPos;
        }

        return ExcelUtils.xy2Pos(x_start, y_start) + ":"
                + ExcelUtils.xy2Pos(x_end, y_end);
    }

    /**
     * 返回区域范围字符串，格式为 开始:结束
     */
    public String getAreaRangeStr() {
        // Unlike toString, this always includes the colon, even for a single cell.
        return ExcelUtils.xy2Pos(x_start, y_start) + ":"
                + ExcelUtils.xy2Pos(x_end, y_end);
    }

    /**
     * @return the x_start
     */
    public int getX_start() {
        return x_start;
    }

    /**
     * @return the x_end
     */
    public int getX_end() {
        return x_end;
    }

    /**
     * @return the y_start
     */
    public int getY_start() {
        return y_start;
    }

    /**
     * @return the y_end
     */
    public int getY_end() {
        return y_end;
    }

    /**
     * @param x_start the x_start to set
     */
    public void setX_start(int x_start) {
        // The setters assign without checks. Changing a bound changes equals and hashCode, so a
        // range must not be mutated while it is held in a hash-based collection.
        this.x_start = x_start;
    }

    /**
     * @param x_end the x_end to set
     */
    public void setX_end(int x_end) {
        this.x_end = x_end;
    }

    /**
     * @param y_start the y_start to set
     */
    public void setY_start(int y_start) {
        this.y_start = y_start;
    }

    /**
     * @param y_end the y_end to set
     */
    public void setY_end(int y_end) {
        this.y_end = y_end;
    }

    /**
     * 返回开始位置点。
     *
     * @return
     */
    public Point getStartPoint() {
        // The column goes first and the row second.
        return new Point(getX_start(), getY_start());
    }

    /**
     * 返回结束位置点。
     *
     * @return
     */
    public Point getEndPoint() {
        return new Point(getX_end(), getY_end());
    }


}
