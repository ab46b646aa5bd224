/*
 * Gathers the string keys that report configuration code works with: operation keys (OP_), field
 * keys (F_), keyword and entry keys (K_), cache keys (C_ and CACHE_) and page parameters. Every
 * member of an interface is implicitly public, static and final, so each key is a compile-time
 * constant that code can refer to by name instead of by literal text. Nothing here holds state or
 * runs logic. The values only have meaning where other code matches them against form, field or
 * cache identifiers.
 */
package kd.sdk.sihc.soehrr.common.constants;

/**
 * 报表配置常量
 *
 **/
public interface RepConfConstants {

    /**
     * Because this is a compile-time constant, its value is copied into each class that reads it
     * when that class is compiled. An edited value therefore only takes effect in callers that are
     * recompiled.
     */
    String OP_SAVE_VERSION = "saveversion";
    /**
     * 上一步
     */
    String OP_PREV_STEP = "prevstep";

    /**
     * 下一步
     */
    String OP_NEXT_STEP = "nextstep";

    /**
     * Keys are matched as exact text, case included. Most are lower case, but some below, such as
     * anObjId, cacheTabTable and COLSEBYENSURE, are mixed or upper case and must be kept as
     * written.
     */
    String F_REPORT_VAR = "reportvar";

    /**
     * REPORT_CLASSIFY and PERIOD_TYPE below have the same text as
     * SoeHrrBDConstants.F_REPORTCLASSIFY and F_PERIODTYPE. F_FORMULA, F_ROW and F_COL have the
     * same text as SpreadConstants.F_FORMULA, ROW and COL. Either name gives the same string.
     */
    String F_REPORTCONFID = "reportconfid";

    /**
     * Similar names here differ only after a shared stem, as F_GROUP, F_GROUP_VALUE and
     * F_GROUP_ITEM do. A mistaken choice still compiles and silently yields a different key
     * string.
     */
    String F_REPENTRYID = "repentryid";

    /**
     * 指标列字段
     */
    String F_POINT = "point";

    /**
     * 区域列字段
     */
    String F_AREA_POINT = "areapoint";

    /**
     * 分析对象字段
     */
    String F_ANA_OBJ = "analyseobject";

    /**
     * 区域类型字段
     */
    String F_AREA_TYPE = "areatype";

    /**
     * 数据采集类型字段
     */
    String F_COLLECT_TYPE = "collecttype";

    /**
     * 数据采集类型明细字段
     */
    String F_COLLECT_TYPE_DET = "collecttypedet";

    /**
     * 源报表指标及区域总行字段
     */
    String F_SRCAREA_POINT = "srcareapoint";

    /**
     * head_业务流程字段
     */
    String HEAD_FLEX = "headflex";

    /**
     * 区域行业务流程 - 计算公式字段
     */
    String F_FORMULA = "formula";

    /**
     * 区域行、指标列 - 目标报表字段 F7
     */
    String F_TARREPORT = "tarreport";

    /**
     * 区域行、指标列 - 批量录入
     */
    String OP_DO_SAVE = "do_save";

    /**
     * 关键字：填报组织分录
     */
    String K_FILLORG_RANGE = "fillorgrange";

    /**
     * 字段：填报组织
     */
    String F_FILL_ORG = "fillorg";

    /**
     * 关键字：期间范围分录
     */
    String K_DATEPERIOD_RANGE = "dateperiodrange";

    /**
     * 字段：期间范围
     */
    String F_DATE_PERIOD = "dateperiod";

    /**
     * 行实体
     */
    String ROW_ENTRYENTITY = "rowentryentity";

    /**
     * 列实体
     */
    String COL_ENTRYENTITY = "colentryentity";
    /**
     * 区域点别名
     */
    String F_FIELDALIAS = "fieldalias";

    /**
     * 区域点名称
     */
    String F_FIELDNAME = "fieldname";

    /**
     * 行号
     */
    String K_ROW_NO = "rowno";
    /**
     * 行
     */
    String F_ROW = "row";

    /**
     * 列
     */
    String F_COL = "col";
    /**
     * 列号
     */
    String K_COL_NO = "colno";
    /**
     * 列序
     */
    String K_COL_INDEX = "colindex";
    /**
     * 列值（规则为列名-black-列序）
     */
    String K_COL_VALUE = "colv";

    /**
     * 分组条件父字段
     */
    String F_GROUP = "group";

    /**
     * 分组条件
     */
    String F_GROUP_VALUE = "groupv";

    /**
     * 分组字段
     */
    String F_GROUP_ITEM = "groupitems";

    /**
     * 分组任务分录
     */
    String F_GROUP_ENTRY = "groupentry";

    /**
     * 分析对象key
     */
    String K_ANOBJ = "anobj";
    /**
     * 分组详细信息缓存
     */
    String C_GROUP_ITEM = "cache_group_item";

    /**
     * 表号
     */
    String F_TABLE_NO = "tableno";
    /**
     * 缓存页签表
     */
    String C_TAB_TABLE = "cacheTabTable";

    /**
     * 是从列表界面复制的新增页面
     */
    String KEY_ISCOPY = "iscopy";

    /**
     * 汇总报表数据填报主题 字段
     */
    String REPORT_CLASSIFY = "reportclassify";

    /**
     * 定义变量期间类型
     */
    String PERIOD_TYPE = "periodtype";

    /**
     * 一定保证弹出值
     */
    String KEY_COLSEBYENSURE = "COLSEBYENSURE";

    /**
     * 分析对象ID字段
     */
    String KEY_ANOBJID = "anObjId";

    /**
     * 打开分析对象树列表
     */
    String KEY_OPENANOBJTREEF7 = "openAnObjTreeF7";
    /**
     * 数值校验-比较运算符-序号
     */
    String KEY_SEQ = "seq";

    /**
     * 开放式分析对象结构模型
     */
    String FORM_HRPTMC_SELANOBJTREEF7 = "hrptmc_selanobjtreef7";

    /**
     * 点击按钮  例如 点击保存按钮
     */
    String KEY_CLICK = "click";

    /**
     * 上个表名
     */
    String PARAM_LASTTABLENAME = "lastTableName";
    /**
     * 表名
     */
    String PARAM_TABLENAME = "tableName";

    /**分录属性 名称*/
    String F_NAME = "name";
    /**分录属性 比较符*/
    String F_CHECKCONDITION = "comparator";
    /**分录属性 目标值*/
    String F_TARVALUE = "tarvalue";
    /**分录属性 校验层级*/
    String F_CHECKLEVEL = "checklevel";
    /**分录属性 提示文本*/
    String F_HINTLANGU = "hintlangu";
    /**分录属性 序号*/
    String F_SERIALNO = "serialno";
    /**分录属性 校验范围表达式*/
    String F_EXPRESSION = "expression";
    /**分录属性 创建时间*/
    String F_CREATETIME = "createtime";

    /**
     * 清空按钮
     */
    String OP_DO_CLEAR = "do_clear";
    /**加号按钮*/
    String OP_DO_ADD = "do_add";
    /**减号*/
    String OP_DO_SUB = "do_sub";
    /**乘号*/
    String OP_DO_TIMES = "do_times";
    /**除号*/
    String OP_DO_DEVIDE = "do_devide";
    /**'('*/
    String OP_DO_LEFTBRACKET = "do_leftbracket";
    /**')'*/
    String OP_DO_RIGHTBRACKET = "do_rightbracket";

    String IS_NEW_VERSION = "isnewversion";
    /**
     * FIRST_PAGE, SECOND_PAGE and THIRD_PAGE hold distinct values, so code comparing a stored page
     * key against them matches at most one of the three.
     */
    String FIRST_PAGE = "firstpage";
    String SECOND_PAGE = "secondpage";
    /**
     * This is the last of the page keys; no key for a fourth page is defined in this interface.
     */
    String THIRD_PAGE = "thirdpage";

    /**
     * 样式
     */
    String CACHE_SPREADAP_STYLE = "cache_spreadap_style";

    /**
     * 用于存报表变量下的页签实体
     */
    String CACHE_TAB = "cache_tab_name";
    /**
     * 用于存当前缓存的JSON
     */
    String SAMPLE_JSON = "samplejson_tag";

    /**
     * 模板是否锁定
     */
    String IS_LOCK_SAMPLE = "islocksample";

    /**
     * 锁定模板选择类型
     */
    String OP_LOCK_SHEET = "locksheet";
    /**
     * 接收模板JSON
     */
    String OP_RECEIVE_SAMPLE_JSON = "receivesamplejson";

    /**
     * 模板是否已编辑-样式修改等
     */
    String RPT_MODIFY = "rpt_modify";

    /**
     * 当返回报表不带有任何公式数据时，字段会被赋予本字段值
     */
    String HAS_NO_FORMULAS = "has_no_formulas";

    /**
     * 当模板编辑界面 标记保存时是否点击按钮变更为当前版本状态的值
     */
    String IS_NOW_EDIT = "isnowedit";

    /**
     * 审核时间
     */
    String AUDIT_DATETIME = "auditdatetime";
    /**
     * 保存前基础校验
     */
    String OPKEY_SAVEBASE = "saveBase";

    /** 报表类型*/
    String RPT_TYPE = "rpttype";

    /** 变更采集类型明细缓存*/
    String KEY_CHANGE_COLLECT_TYPE = "key_change_collecttype";
}
