/*
 * Serializable description of one row of an area: its row label, the group item with its id and
 * value, the id of the grouping entry row, and its row index, which getRank returns.
 * AutoAreaSettingDto stores these as row entries and loads them back.
 */
package kd.sdk.sihc.soehrr.common.report.autogetnum;

import java.io.Serializable;

public class RowDim implements Serializable, Rank{


    private static final long serialVersionUID = 3771392127532785757L;

    /**
     * 行标识
     */
    private String rowNo;

    /**
     * 信息项id
     */
    private long groupId;

    /**
     * 分组项的值
     */
    private String groupValue;

    /**
     * 分组项分录行id
     */
    private long groupEntryId;

    /**
     * 信息项
     */
    private String groupItem;
    /**
     * 行下标在区域中的第几行
     */
    private int row;

    public String getRowNo() {
        return rowNo;
    }

    public void setRowNo(String rowNo) {
        this.rowNo = rowNo;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getGroupEntryId() {
        return groupEntryId;
    }

    public void setGroupEntryId(long groupEntryId) {
        this.groupEntryId = groupEntryId;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getGroupItem() {
        return groupItem;
    }

    public void setGroupItem(String groupItem) {
        this.groupItem = groupItem;
    }

    public String getGroupValue() {
        return groupValue;
    }

    public void setGroupValue(String groupValue) {
        this.groupValue = groupValue;
    }

    /**
     * When AutoAreaSettingDto loads a stored entry whose group value is empty, the slot holds null
     * instead of a RowDim.
     */
    @Override
    public int getRank() {
        return row;
    }
}
