package kd.sdk.sihc.soehrr.common.constants.basedata;

/**
 * 基础资料常量
 */
public interface SoeHrrBDConstants {

    /** 流程业务数据所属实体 */
    String F_BELONGENTITY = "belongentity";

    /** 计算方式 */
    String F_VARCALMETHOD = "varcalmethod";

    /** 期间类型 */
    String F_PERIODTYPE = "periodtype";

    /** 报表主题*/
    String F_REPORTCLASSIFY="reportclassify";

    /**背景色**/
    String F_BAKCOLOR = "bakcolor";

    /**边框色**/
    String F_BDCOLOR = "bdcolor";

    /** 是否周期性任务*/
    String IS_CYCRPT = "iscycrpt";

    /** 变量所属期间 */
    long VAR_BELONG_PERIOD_ID = 1930583106167799808L;
}
