/*
 * Holds one data-validation rule: the cell data type, the content condition, the target value
 * string, the validation level and the hint text shown on invalid input, plus the ranges the rule
 * applies to. The integer codes are stored as given, with no range checks.
 */
package kd.sdk.sihc.soehrr.common.spread;

import java.util.List;

/**
 * 描述：Spread数据有效性设置时，$tool中check方法所需要引用的校验参数类 <br>
 *
 */
public class SpreadValidatorParam {

    /**
     * 单元格数据类型
     */
    private int datatype;

    /**
     * 字符串内容校验判断条件
     */
    private int checkcondition;

    /**
     * 数据的目标内容值字符串
     */
    private String tarvalue;

    /**
     * 数据验证级别
     */
    private int checklevel;

    /**
     * 输入框提示文字(当输入无效时)
     */
    private String hintlangu;

    /**
     * 目标{@link SpreadSelector}
     */
    private List<SpreadSelector> spreadSelectors;

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public int getCheckcondition() {
        return checkcondition;
    }

    public void setCheckcondition(int checkcondition) {
        this.checkcondition = checkcondition;
    }

    public String getTarvalue() {
        return tarvalue;
    }

    public void setTarvalue(String tarvalue) {
        this.tarvalue = tarvalue;
    }

    public int getChecklevel() {
        return checklevel;
    }

    public void setChecklevel(int checklevel) {
        this.checklevel = checklevel;
    }

    public String getHintlangu() {
        return hintlangu;
    }

    public void setHintlangu(String hintlangu) {
        this.hintlangu = hintlangu;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<SpreadSelector> getSpreadSelectors() {
        return spreadSelectors;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through here.
     */
    public void setSpreadSelectors(List<SpreadSelector> spreadSelectors) {
        this.spreadSelectors = spreadSelectors;
    }
}
