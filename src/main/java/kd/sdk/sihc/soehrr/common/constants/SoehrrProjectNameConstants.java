package kd.sdk.sihc.soehrr.common.constants;

/**
 * 模块名称
 *
  */
public interface SoehrrProjectNameConstants {

    // 工程名称 COMMON
    String SIHC_SOEHRR_COMMON = "sihc-soehrr-common";

    // 工程名称 BUSINESS
    String SIHC_SOEHRR_BUSINESS = "sihc-soehrr-business";

    // 工程名称 FORMPLUGIN
    String SIHC_SOEHRR_FORMPLUGIN = "sihc-soehrr-formplugin";

    // 工程名称 OPPLUGIN
    String SIHC_SOEHRR_OPPLUGIN = "sihc-soehrr-opplugin";
    // 工程名称 MSERVICE
    String SIHC_SOEHRR_MSERVICE = "sihc-soehrr-mservice";

    // 应用标识
    String SIHC_SOEHRR = "soehrr";


    // 应用id
    String SOEHRR_APPID = "3WU4+ZTNH4D9";

    // 选项卡
    String TAB_AP = "tabap";

    // 主选项卡
    String TB_MAIN = "tbmain";

    // 工具条禁用
    String BAR_DISABLE = "bar_disable";

    // 附件面板-功能名称标识
    String ATTACHMENTPANELAP = "attachmentpanelap";
    /**列表最大限制数量**/
    Integer LIST_LIMIT = 200;
}
