/*
 * Distinguishes statistics and detail reports, each stored as a string code, "0" or "1". getByType
 * maps a code back to its constant, and getValue gives the ordinal, which equals the numeric code
 * for both constants.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * 报表类型
 *
 */
public enum RptTypeEnum {
    /**
     * 统计报表
     */
    STATISTICS("0"),
    /**
     * 详情报表
     */
    DETAIL("1");

    private String rptType;

    RptTypeEnum(String rptType) {
        this.rptType = rptType;
    }

    public int getValue() {
        return this.ordinal();
    }

    public String getType() {
        return rptType;
    }

    /**
     * Returns null for an unknown or null code.
     */
    public static RptTypeEnum getByType(String rptTplType) {
        RptTypeEnum[] rptTypeEnums = RptTypeEnum.values();
        for (RptTypeEnum rptTypeEnum : rptTypeEnums) {
            if (rptTypeEnum.getType().equals(rptTplType)) {
                return rptTypeEnum;
            }
        }
        return null;
    }
}
