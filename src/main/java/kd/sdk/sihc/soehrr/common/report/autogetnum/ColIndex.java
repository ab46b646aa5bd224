/*
 * Serializable description of one column: its number label, its value text and its column
 * position. The position is also its rank under the Rank interface. AutoAreaSettingDto stores
 * these as column entries and loads them back.
 */
package kd.sdk.sihc.soehrr.common.report.autogetnum;

import java.io.Serializable;

/**
 * 列下标对象
 */
public class ColIndex implements Serializable, Rank{


    private static final long serialVersionUID = 5638640817581845939L;
    /**
     * 列编号
     */
    private String colNo;

    /**
     * 列数据
     */
    private String colValue;

    /**
     * 列表中哪一列
     */
    private int col;

    public String getColNo() {
        return colNo;
    }

    public void setColNo(String colNo) {
        this.colNo = colNo;
    }

    public String getColValue() {
        return colValue;
    }

    public void setColValue(String colValue) {
        this.colValue = colValue;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    /**
     * The rank is the column position, so a column at position 3 ranks 3.
     */
    @Override
    public int getRank() {
        return col;
    }
}
