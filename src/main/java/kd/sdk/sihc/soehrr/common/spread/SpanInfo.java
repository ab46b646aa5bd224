/*
 * Describes a merged-cell block: its row and column counts, 1 by default, and its top-left corner,
 * where -1 marks a corner not yet set. Equality is identity, and the hash depends only on the
 * counts.
 */
package kd.sdk.sihc.soehrr.common.spread;

import java.io.Serializable;

/**
 * Description：合并单元格信息
 *
 */
public class SpanInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private int rowcount = 1;
    private int colcount = 1;
    private int row = -1;
    private int col = -1;

    public SpanInfo() {

    }

    public SpanInfo(int rowcount, int colcount) {
        this.rowcount = rowcount;
        this.colcount = colcount;
    }

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    public int getColcount() {
        return colcount;
    }

    public void setColcount(int colcount) {
        this.colcount = colcount;
    }

    public int getRow() {
        return row;
    }

    /**
     * The first call sets the row, and later calls keep the smallest value seen; for example, 5
     * then 3 then 4 leaves 3.
     */
    public void setRow(int row) {
        if (this.row == -1) {
            this.row = row;
        } else {
            this.row = Math.min(this.row, row);
        }
    }

    public int getCol() {
        return col;
    }

    /**
     * Works like setRow: once set, the column only ever moves left.
     */
    public void setCol(int col) {
        if (this.col == -1) {
            this.col = col;
        } else {
            this.col = Math.min(this.col, col);
        }
    }

    @Override
    public int hashCode() {
        // For example, 2 rows by 3 columns gives 2*11 + 3*17 = 73.
        return this.rowcount * 11 + this.colcount * 17;
    }

    @Override
    public boolean equals(Object other) {
        return this == other;
    }

}
