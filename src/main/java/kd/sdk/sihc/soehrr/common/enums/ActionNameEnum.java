/*
 * Names the edit actions that can be recorded on a spreadsheet, such as row and column changes,
 * cell edits and value or formula updates. It converts each action to and from its ordinal number.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * Description：操作名称. <br>
 *
 */
public enum ActionNameEnum {
    /**
     * 插入复制的单元格对象
     */
    INSERT_COPIED_CELL,
    /**
     * 表格之前状态
     */
    TABLE_BEFORE,
    /**
     * 表格之后状态
     */
    TABLE_AFTER,
    /**
     * 删除行
     */
    REMOVE_ROW,
    /**
     * 删除列
     */
    REMOVE_COL,
    /**
     * 添加行
     */
    ADD_ROW,
    /**
     * 添加列
     */
    ADD_COL,
    /**
     * 单元格编辑
     */
    CELL_EDIT,
    /**
     * 更新单元格值
     */
    UPDATE_VALUE,
    /**
     * 更新单元格值
     */
    UPDATE_VALUE_NEEDSM,
    /**
     * 单元格选择
     */
    CELL_SELECT,
    /**
     * 更新单元格公式
     */
    UPDATE_FORMULA,
    /**
     * 更新多个单元格值
     */
    UPDATE_MULVALUE,
    /**
     * 更新多个单元格公式
     */
    UPDATE_MULFORMULA;

    /**
     * The number is the declaration position, so reordering or inserting constants changes every
     * stored value.
     */
    public int getValue() {
        return this.ordinal();
    }

    /**
     * Inverse of getValue; an index outside 0 to 13 throws ArrayIndexOutOfBoundsException.
     */
    public static ActionNameEnum forValue(int value) {
        return values()[value];
    }


}
