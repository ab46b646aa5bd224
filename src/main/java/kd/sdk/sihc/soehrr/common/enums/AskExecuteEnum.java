/*
 * Pairs each row, column or file-upload action that needs the user's confirmation with the method
 * name sent to the front end, which getM returns, for example "deleteRow" for DELETE_ROW.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * description: 发到前端的需要询问的执行方法枚举
 */
public enum AskExecuteEnum {
    /**
     * 插入行
     */
    INSERT_ROW("insertRow"),
    /**
     * 插入列
     */
    INSERT_COL("insertCol"),
    /**
     * 删除行
     */
    DELETE_ROW("deleteRow"),
    /**
     * 删除列
     */
    DELETE_COL("deleteCol"),
    /**
     * 上传附件
     */
    UPLOAD_FILE("uploadFile");

    private final String methodName;

    AskExecuteEnum(String methodName) {
        this.methodName = methodName;
    }

    public String getM() {
        return methodName;
    }
}
