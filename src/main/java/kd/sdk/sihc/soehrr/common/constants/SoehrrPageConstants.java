package kd.sdk.sihc.soehrr.common.constants;

/**
 * 动态表单页面标识符
 *
 **/
public interface SoehrrPageConstants {


    /**
     * 报表主题维护界面的标识编码 soehrr_rptclassifyvar
     */
    String PAGE_SOEHRR_RPTCLASSIFYVAR = "soehrr_rptclassifyvar";

    /**
     * 报表模板界面的标识编码 soehrr_rpttpl
     */
    String PAGE_SOEHRR_RPTTPL = "soehrr_rpttpl";
    /**
     * 变量维护
     */
    String PAGE_SOEHRR_RPTTPLVAR = "soehrr_rpttplvar";
    /**
     * 区域指标维护
     */
    String PAGE_SOEHRR_RPTTPLAREA = "soehrr_rpttplarea";

    /**
     * 计算公式
     */
    String PAGE_SOEHRR_SETFORMULA = "soehrr_setformula";

    /**
     * 区域行指标自动生成
     */
    String PAGE_SOEHRR_RPTTPLAREA_AUTO = "soehrr_rpttplarea_auto";

    /**
     * 查询分析对象
     */
    String HRPTMC_ANOBJQUERYFIELD = "hrptmc_anobjqueryfield";
    /**
     * 分析对象分组字段
     */
    String HRPTMC_ANOBJGROUPFIELD = "hrptmc_anobjgroupfield";

    /**
     * 报表分组信息
     */
    String PAGE_SOEHRR_GROUPITEMS = "soehrr_groupitems";
    /**
     * 报表区域统计表
     */
    String PAGE_SOEHRR_RPTAREACONF = "soehrr_rptareaconf";
    /**
     * 报表填报任务
     */
    String PAGE_SOEHRR_FILLTASK = "soehrr_filltask";
    /**
     * 报表表单标识编码
     */
    String SOEHRR_REPORT = "soehrr_report";
    /**
     * 收集任务列表
     */
    String SOEHRR_COLLECTTASK = "soehrr_collecttask";

    /**
     * 设置校验公式
     */
    String PAGE_SOEHRR_SETVALIDATOR = "soehrr_setvalidators";

    /**
     * 报表数值校验
     */
    String PAGE_SOEHRR_RPTTPLVERRULE = "soehrr_rpttplverrule";

    /**
     * 填报任务校验风格
     */
    String PAGE_SOEHRR_FILLTASKCHECKSTYLE = "soehrr_filltaskcheckstyle";

    /**
     * 报表数据批量录入
     */
    String SOEHRR_RPTSAMPLE = "soehrr_rptsample";

    /**所属期间**/
    String PAGE_SOEHRR_BELONGPERIOD = "soehrr_belongperiod";

    /**校验结果**/
    String SOEHRR_VALIDATORRESULTS = "soehrr_validatorresults";

    /**主题报表动态列表**/
    String PAGE_SOEHRR_SUMREPORTS = "soehrr_sumreports";

    /**指标采集明细**/
    String PAGE_SOEHRR_CLCTTASKDET = "soehrr_clcttaskdet";

    /**驳回记录框**/
    String PAGE_SOEHRR_REPULSERECORDBOX = "soehrr_repulserecordbox";

    /**周期采集任务**/
    String SOEHRR_CYCCOLLECTTASK="soehrr_cyccollecttask";
    /**周期采集任务to线性视图**/
    String SOEHRR_CYCCOLLECTTASK_VIEW="soehrr_cyccollecttaskv";
    /**周期采集批量设置**/
    String SOEHRR_CYCBATCHSETTING="soehrr_cycbatchsetting";
    /**查看周期采集路径**/
    String SOEHRR_QUERYDISDATE="soehrr_querydisdate";
    /**自动采集记录**/
    String SOEHRR_AUTOCOLLRECORD="soehrr_autocollrecord";
    /**周期采集明细**/
    String SOEHRR_CYCCOLLSCHDETAIL="soehrr_cyccollschdetail";
}
