/*
 * Holds the names of front-end callback methods for spreadsheet saving, area setting, formulas,
 * data checks, fill-task steps and sample handling. getM supplies the string to send, and getT
 * maps a received method name back to the constant's name. The strings are case sensitive in form,
 * for example "getsamplespreadjson" against "getSampleFormulas".
 */
package kd.sdk.sihc.soehrr.common.enums;

import kd.hr.hbp.common.util.HRStringUtils;

/**
 * Description： 前端回调方法枚举
 */
public enum CallBackEnum {
    //回调保存按钮
    SAVE_SPREAD_DATA("saveSpreadData"),

    SYS_GETNUM_JSON("sysGetNumJson"),

    OPEN_FORMULA_JSON("openFormulaJson"),
    //区域操作相关
    LAST_PERIOD_NUM_AREA("lastPeriodNumArea"),
    LAST_YEAR_NUM_AREA("lastYearNumArea"),
    LOCK_AREA("lockArea"),
    FILL_AREA("fillArea"),
    DYNAMIC_LIST_AREA("dynamicListArea"),
    LIST_SUMMARY_AREA("listSummaryArea"),

    /**
     * 表格公式相关
     */
    GET_FORMULA("getFormula"),
    /**
     * getT matches on these method names, so they must stay unique; if two constants shared a
     * name, getT would return the one declared first.
     */
    GET_FORMULA_4CLREAR("getFormulaForClear"),
    INSERT_VAR("insertVar"),
    SHEET_CALC("sheetCalc"),
    CROSS_SHEET_CALC("crossSheetCalc"),
    CLEAR_AREA("clearArea"),
    GET_FORMULA_4SAVESHEET("getFormulaForSaveSheet"),

    /**
     * 数据检查相关
     */
    DATA_CHECK("dataCheck"),
    DEL_DATA_CHECK("delDataCheck"),
    //解析出包括的检查规则后，再次调用保存json接口的时候调用该方法保存
    DATA_CHECK_INCLUDE_JSON("dataCheckIncludeJson"),
    REVERSE_CHECK_SET("reverseCheckSet"),

    //填报任务的保存按钮的回调
    SAVE_FILL_TASK_SPREAD_DATA("saveFillTaskSpreadData"),
    //填报任务保存并提交的回调
    SAVE_And_SUBMIT_SPREAD_DATA("saveAndSubmitSpreadData"),
    //填报任务下一步的回调
    NEXT_STEP("filltasknextStep"),
    //填报任务上一步的回调
    PREVIOUS_STEP("filltaskpreviousStep"),
    //填报任务报表审核通过或退回的回调
    FILLTASK_AUDIT_REPORT("fillTaskAuditReport"),
    //填报任务上期取数的回调
    LAST_GETNUM_GETJSON("lastGetNumGetJson"),
    //填报任务上年同期取数的回调
    LYEAR_GETNUM_GETJSON("lyearGetNumGetJson"),
    //填报任务检查单元格的回调
    FILLTASK_CHECK_CELL("filltaskCheckCell"),
    //获取与发送业务检查、数据检查、重复填报检查的返回结果
    AFTER_GETJSON_TOREPULSE("afterGetJsonToRepulse"),
    /**
     * 样例处理部分
     */
    GET_SAMPLE_SPREADJSON("getsamplespreadjson"),
    ONLY_SAVE_SAMPLE("onlysavesample"),
    GET_SAMPLE_FORMULAS("getSampleFormulas"),
    SAMPLE_INIT_FORMULAS("sampleInitFormulas"),
    AUTO_ROW_HIGH("autoRowHigh"),
    AUTO_COL_WIDTH("autoColWidth"),
    FILLTASK_IMPORT_DATA("fillTaskImportData"),
    /**
     * 上级填报导入的时候导入完数据要把中间节点的合计值和总合计值也要获取一下导入到有这些合计值的数据包中
     */
    GET_AFTER_SUMJSON("getAfterSumJson"),
    FILL_CHECKRULE_BUTTON("fillCheckRuleButton");
    /**
     * 方法名
     */
    private final String methodName;

    CallBackEnum(String methodName) {
        this.methodName = methodName;
    }

    public String getM() {
        return methodName;
    }

    /**
     * Although this is an instance method, it ignores the constant it is called on and scans all
     * values, comparing name with each method name through HRStringUtils.equals. For example,
     * "sheetCalc" returns "SHEET_CALC". An unmatched name returns null, so callers must handle
     * null before using the result.
     */
    public String getT(String name) {

        for (CallBackEnum callBackEnum : CallBackEnum.values()) {
            if (HRStringUtils.equals(name, callBackEnum.getM())) {
                return callBackEnum.name();
            }
        }
        return null;
    }
}
