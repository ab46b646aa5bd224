/*
 * String keys for a fill-task form: a sheet combo control, previous and next step buttons, a style
 * data name, validation-rule and task ids, and border color and style.
 */
package kd.sdk.sihc.soehrr.common.constants.filltask;

public interface FillTaskConstants {

    String KEY_SHEETCOMBO = "sheetcombo";
    /**填报任务界面上一步*/
    String KEY_PREVIOUSSTEP="filltaskpreviousstep";
    /**填报任务界面下一步*/
    String KEY_NEXTSTEP="filltasknextstep";

    /**
     * 样式前端数据名
     */
    String KEY_SOLUTION="solution";

    /**校验公式*/
    String RPT_VERRULE_ID="rptverruleid";
    /**填报任务ID*/
    String FILL_TASK_ID="filltaskid";
    /**边框颜色*/
    String BORDER_COLOR = "bordercolor";
    /**线型*/
    String BORDER_STYLE = "borderstyle";


}
