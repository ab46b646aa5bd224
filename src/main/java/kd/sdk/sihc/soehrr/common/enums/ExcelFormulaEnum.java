/*
 * Gives the formula template for each aggregate as an Excel formula with empty arguments, such as
 * "=SUM()", and maps CLEAR to an empty string.
 */
package kd.sdk.sihc.soehrr.common.enums;

/**
 * 上期取数和上年取数使用的公式枚举
 *
 */
public enum ExcelFormulaEnum {
    SUM("=SUM()"),
    AVERAGE("=AVERAGE()"),
    COUNT("=COUNT()"),
    MAX("=MAX()"),
    MIN("=MIN()"),
    CLEAR("");

    private String formula;

    ExcelFormulaEnum (String formula) {
        this.formula = formula;
    }

    public String getFormula () {
        return formula;
    }
}
