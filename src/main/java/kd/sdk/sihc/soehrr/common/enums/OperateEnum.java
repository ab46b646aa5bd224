/*
 * Lists the delete, add and query operations on comments and converts each to and from its
 * ordinal.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * 批注操作枚举
 *
 */
public enum OperateEnum {

    /**
     * 删除
     */
    DELETE,

    /**
     * 新增
     */
    ADD,

    /**
     * 查询
     */
    QUERY;

    public int getValue() {
        return this.ordinal();
    }

    public static OperateEnum forValue(int value) {
        return values()[value];
    }
}
