/*
 * Maps border line styles between a numeric style number and a type name. Two linear lookups
 * search in declaration order and fall back to THIN when nothing matches.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * Description: 表格设计器保存时支持的线条样式。
 */
public enum BorderTypeEnum {
    /**
     * 默认样式（与thin一致，尽量不要使用，全部使用thin）
     */
    DEFAULT(1, "thin"),
    /**
     * 高亮
     */
    HIGHLIGHT(5, "thick"),
    /**
     * 点样式
     */
    DOTTED(7, "dotted"),
    /**
     * 虚线
     */
    DASHED(4, "dashed"),
    /**
     * 细边框
     */
    THIN(1, "thin"),
    /**
     * 粗边框
     */
    THICK(5, "thick"),
    /**
     * 中型边框
     */
    MEDIUM(2, "medium"),
    /**
     * 双细边框
     */
    DOUBLE(6, "double"),
    /**
     * 禁用样式（无边框）：
     */
    EMPTY(0, "empty");

    private int styleNo;
    private String type;

    BorderTypeEnum(int styleNo, String type) {
        this.styleNo = styleNo;
        this.type = type;
    }

    public int getStyleNo() {
        return styleNo;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the first constant with this number, so 1 yields DEFAULT rather than THIN, and 5
     * yields HIGHLIGHT rather than THICK. An unknown number such as 3 gives THIN.
     */
    public static BorderTypeEnum getBorderTypeByStyle(int styleNo) {
        BorderTypeEnum[] enums = values();
        for (BorderTypeEnum borderTypeEnum : enums) {
            if (styleNo == borderTypeEnum.getStyleNo()) {
                return borderTypeEnum;
            }
        }
        return BorderTypeEnum.THIN;
    }

    /**
     * The first match wins here too, so "thin" gives DEFAULT. A null or unknown name gives THIN,
     * because equals is called on the constant's type and returns false for null.
     */
    public static BorderTypeEnum getBorderTypeByType(String borderType) {
        BorderTypeEnum[] enums = values();
        for (BorderTypeEnum borderTypeEnum : enums) {
            if (borderTypeEnum.getType().equals(borderType)) {
                return borderTypeEnum;
            }
        }
        return BorderTypeEnum.THIN;
    }


}
