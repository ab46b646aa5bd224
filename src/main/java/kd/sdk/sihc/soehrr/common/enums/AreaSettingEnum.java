/*
 * Lists the kinds of cell area a spreadsheet template can mark, each with a display colour and a
 * localized name, and converts between a constant and its ordinal. The numbers in the constant
 * comments are not the ordinals: DYNAMIC_SUMMARY is marked 4 but has ordinal 2, so forValue(4)
 * returns TOTAL_SUMMARY. Ordinals run CLEAR 0, FILL 1, DYNAMIC_SUMMARY 2, SYS_AUTO_NUM 3,
 * TOTAL_SUMMARY 4, and so on to LOCK 8.
 */
package kd.sdk.sihc.soehrr.common.enums;

import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;

/**
 * 区域标识枚举
 *
 */
public enum AreaSettingEnum {
    /**
     * 0清除格式区域
     */
    CLEAR("", new MultiLangEnumBridge("清除格式区域", "AreaSetting_0", "sihc-soehrr-common")),
    /**
     * 1填报区
     */
    FILL("#C0C0C0", new MultiLangEnumBridge("填报区", "AreaSetting_1", "sihc-soehrr-common")),
    /**
     * 4单行汇总区
     */
    DYNAMIC_SUMMARY("#ff0000", new MultiLangEnumBridge("单行汇总区", "AreaSetting_4", "sihc-soehrr-common")),
    /**
     * 3系统取数区
     */
    SYS_AUTO_NUM("#32CD32", new MultiLangEnumBridge("系统取数区", "AreaSetting_3", "sihc-soehrr-common")),
    /**
     * 2罗列汇总区
     */
    TOTAL_SUMMARY("#ff6600", new MultiLangEnumBridge("罗列汇总区", "AreaSetting_2", "sihc-soehrr-common")),
    /**
     * 5计算区
     */
    CAL("#EB8E55", new MultiLangEnumBridge("计算区", "AreaSetting_5", "sihc-soehrr-common")),
    /**
     * 6上期取数区
     */
    LAST_GET_NUM("#87CEEB", new MultiLangEnumBridge("上期取数区", "AreaSetting_6", "sihc-soehrr-common")),
    /**
     * 7上年同期取数区
     */
    LYEAR_GET_NUM("#4169E1", new MultiLangEnumBridge("上年同期取数区", "AreaSetting_7", "sihc-soehrr-common")),
    /**
     * 8锁定区
     */
    LOCK("#D9D9D9", new MultiLangEnumBridge("锁定区", "AreaSetting_8", "sihc-soehrr-common"));
    /**
     * Hex colour string; it is empty for CLEAR.
     */
    private String color;
    private MultiLangEnumBridge name;

    AreaSettingEnum(String color, MultiLangEnumBridge name) {
        this.color = color;
        this.name = name;
    }

    public MultiLangEnumBridge getName() {
        return name;
    }

    /**
     * Replaces the name on the shared enum constant, so every holder of that constant in the same
     * JVM sees the change.
     */
    public void setName(MultiLangEnumBridge name) {
        this.name = name;
    }

    public int getValue() {
        return this.ordinal();
    }

    public String getColor() {
        return color;
    }

    /**
     * Looks up by ordinal from 0 to 8; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static AreaSettingEnum forValue(int value) {
        return values()[value];
    }
}
