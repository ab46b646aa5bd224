/*
 * Pairs each special field kind with a complex-type key and the plain field type names it covers,
 * so a long or datetime field can be handled apart from an ordinary one. ADMIN_ORG maps "adminorg"
 * to "long", and DATE maps "normal" to "datetime".
 */
package kd.sdk.sihc.soehrr.common.enums.hrreport;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 字段的复杂类型
 * （该字段虽然是一个long的类型，但是它的一些特性跟normal的long的型是不一样的）
 */
public enum FieldComplexTypes {

    /**
     * 管理组织的复杂类型
     * (该字段虽然是一个long的类型，但是它的一些特性跟normal的long的型是不一样的)
     */
    ADMIN_ORG("adminorg", Lists.newArrayList("long")),
    /**
     * 日期的复杂类型
     */
    DATE("normal", Lists.newArrayList("datetime"));


    FieldComplexTypes(String complexType, List<Object> fieldTypes) {
        this.complexType = complexType;
        this.fieldTypes = fieldTypes;
    }

    /**
     * complexType:复杂类型
     */
    private String complexType;
    /**
     * fieldTypes:具体字段类型 如 "long"
     */
    private List<Object> fieldTypes;

    public String getComplexType() {
        return complexType;
    }

    /**
     * Each constant is one shared instance, so this setter and setFieldTypes change what every
     * caller reads afterwards.
     */
    public void setComplexType(String complexType) {
        this.complexType = complexType;
    }

    public List<Object> getFieldTypes() {
        return fieldTypes;
    }

    public void setFieldTypes(List<Object> fieldTypes) {
        this.fieldTypes = fieldTypes;
    }
}
