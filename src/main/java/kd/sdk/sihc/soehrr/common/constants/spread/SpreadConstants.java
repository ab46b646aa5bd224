package kd.sdk.sihc.soehrr.common.constants.spread;

/**
 * spread 常量
 **/
public interface SpreadConstants {
    /**
     * 下拉框缓存
     */
    String K_SPREAD_SELECTOR = "spread_selector";
    /**
     * 选中行缓存
     */
    String K_SPREAD_SELECT_ROWS = "spread_selectrows";

    /**
     * 关键字：行
     */
    String R = "r";

    /**
     * 关键字：行列
     */
    String RC = "rc";

    /**
     * 关键字：列
     */
    String C = "c";

    /**
     * 关键字：列列
     */
    String CC = "cc";

    /**
     * 下拉框字段
     */
    String P_LOOKUPINFO = "lookupInfo";

    /**
     * F7下拉框缓存
     */
    String SPREAD_F7LOOKUPDATA = "spreadF7LookUpData";

    /**
     * 关键字：F7下拉框
     */
    String K_F7SELECT = "f7select";

    /**
     * 属性：json
     */
    String F_JSON = "json";

    /**
     * 关键字：调用插件事件方法
     */
    String K_INVOKEACTION = "invokeAction";

    /**
     * 属性：json标签
     */
    String F_JSON_TAG = "json_tag";

    /**
     * SpreadEditAp
     */
    String K_SPREADAP = "spreadap";

    /**
     * 数据key
     */
    String K_DATA = "data";

    /**
     * value数据key
     */
    String K_VALUE = "value";

    /**
     * 数值校验
     */
    String K_VALIDATIONS = "validations";

    /**
     * 行
     */
    String K_ROWS = "rows";

    /**
     * 行数
     */
    String K_ROWCOUNT = "rowCount";

    /**
     * 列数
     */
    String K_COLCOUNT = "colCount";

    /**
     * 选择区域
     */
    String K_SELECTIONS = "selections";
    /**
     * spread 表格数据缓存
     */
    String C_TABLE_DATA = "spread_table_data_cache";

    /**
     * 关键字：v
     */
    String K_V = "v";
    /**
     * 强制填报列表不够需其他区域，当区域点状态为2（已变更）则会放入缓存中，
     * 供强制填报，根据返回表报中的指标来拉去相应的数据
     */
    String C_NEED_OTHER_AREA = "need_other_area";

    /**
     * 默认线框颜色
     */
    String DEF_LINE_COLOR = "#000000";
    /**
     * 样式
     */
    String STYLE = "style";

    /**
     * 颜色
     */
    String COLOR = "color";

    /**
     * 公式
     */
    String F_FORMULA="formula";

    /**
     * 单元格
     */
    String K_CELL = "cell";

    /**
     * 单元格类型
     */
    String K_CELLTYPE = "cellType";

    /**
     * 设置公式的key标识
     */
    String K_FORMULAS = "formulas";
    /**
     * 公式Json的key
     *
     */
    String K_F = "f";

    /**
     * 左
     */
    String BORDER_LEFT = "borderLeft";

    /**
     * 右
     */
    String BORDER_RIGHT = "borderRight";

    /**
     * 上
     */
    String BORDER_TOP = "borderTop";

    /**
     * 下
     */
    String BORDER_BOTTOM = "borderBottom";
    /**
     * 标准背景色
     */
    String BACK_COLOR = "backColor";

    /**
     * 自动公式获取下拉缓存
     */
    String K_ALLDATA_SPREAD_SELECTOR = "alldata_spread_selector";

    /**
     * 自动公式获取参数缓存
     */
    String K_ALLDATA_AUTOAREA_SETTING_DTO = "alldata_autoarea_setting_dto";

    /**空色*/
    String EMPTY_COLOR="#00000000";

    /**版本*/
    String VERSION="version";

    /**默认sheet*/
    String DEFAULT_SHEET="Sheet1";

    /**合并单元格字段*/
    String SPANS="spans";

    /**图例字段*/
    String LEGEND_AP = "legend";

    /**
     * sheet名称
     */
    String SHEET_NAME = "sheetname";

    /**行*/
    String ROW="row";
    /**列*/
    String COL="col";


    /**
     * 默认的sheet JSON String
     */
    String DEFAULT_SPREAD_JSON="base64H4sIAAAAAAAAA6VUXY7TMBC+ysrPZZWWBUHe2LYrKrEUteUJocqNJ62pY0f2pD9b7Ql45B7cgNvAPRjbSbtRu7xQKY09P9/8fDM5sA1YJ41mKeveXPeuX7MO40qZ7WcHdmD5cmBNydKcKwcdtpLLlaIHR3rDlRQDjpylaCuovQZ7zQuZvbOW7xuFRLAc5Qb6XGWVoqPR93wni6oYRZXRjqXdJKlB+qbcf+IOYbjLQE1xr+CYQTAY7hC0CCYTrpfQRMoax/fABdhxWUMTcFY5NMUH6ZClX77SXcny1nArjkYvO8ytAJCOBzaZzR8UgsN5ZpSCDOdJcvPWa6g+ivecAVXrpuDvIJqsrK+o0hT4la8w862YmG285tY8gJ5ZLpXUSxJPUWbrmRmKU1ltm75RVaEvmOEKQmrjPJcZUCoisHMI7xlf+C4eWHL8c7GxB5YbnxzTxhZcXbVf3V65uyLi5MJK9kg/goWcVwo99x+NgEtQwevPz++/f/1gdWJ3UXNrxJ5EymRr36HAakClLkXWBk3W/whzhhggiIn/hVCQYx+UGmkBuzA4aMq2wAV648zUnbQNmyematyEdlr6Ih1raS0IMvcQVmcSqxxUSrRDQaFUK5wc0VkM8P6ulnKbIMWjo7p6cTfSJg3Kcb6/hFZp7sMu4NiOdGxfXobRSo7/7OCUvwU7lQ+jTVgqf7Btf3gr87lPmYVfXUgtfxaN3NxibcgoXV3UCjoBorl3rOxHFMcO2ZqTpw4NnDlF8yWFAfOB5hCi+5HAnaXFtSzQUEseLb1RC27Tu/hn4+GmHaxW1QdZDQqP0F9LgFm1ZBQAA";


}
