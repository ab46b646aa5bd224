/*
 * Gives the two summary types for data check rules, each stored as a string code, "0" or "1", that
 * getByType looks up.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * 数据检查规则汇总类型
 *
 */
public enum CollectTypeEnum {
    SUM("0"), LIST("1");
    private String collectType;

    CollectTypeEnum(String collectType) {
        this.collectType = collectType;
    }

    public int getValue() {
        return this.ordinal();
    }

    public String getType() {
        return collectType;
    }

    /**
     * An unknown or null code returns null. Because equals is called on the constant's code, a
     * null argument does not throw.
     */
    public static CollectTypeEnum getByType(String collectType) {
        CollectTypeEnum[] collectTypeEnums = CollectTypeEnum.values();
        for (CollectTypeEnum collectTypeEnum : collectTypeEnums) {
            if (collectTypeEnum.getType().equals(collectType)) {
                return collectTypeEnum;
            }
        }
        return null;
    }
}
