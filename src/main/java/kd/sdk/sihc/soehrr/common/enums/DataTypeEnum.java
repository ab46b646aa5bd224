/*
 * Lists cell data types, each with a localized name and a numeric string index that the
 * constructor also parses into an int code. Two lookups turn an index string back into a constant:
 * getDataTypeEnumByIndex is lenient and defaults to TXT, and valueOfBy is strict and throws.
 */
package kd.sdk.sihc.soehrr.common.enums;

import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;
import kd.bos.exception.KDBizException;

/**
 * Description：数据类型枚举
 *
 */
public enum DataTypeEnum {
    // 默认
    DEFAULT(new MultiLangEnumBridge("默认", "DataTypeEnum_0", "sihc-soehrr-common"), "0"),
    // 货币
    CURRENCY(new MultiLangEnumBridge("货币", "DataTypeEnum_1", "sihc-soehrr-common"), "1"),
    // 数值
    UNCURRENCY(new MultiLangEnumBridge("数值", "DataTypeEnum_2", "sihc-soehrr-common"), "2"),
    // 文本
    TXT(new MultiLangEnumBridge("文本", "DataTypeEnum_3", "sihc-soehrr-common"), "3"),
    // 日期
    DATETP(new MultiLangEnumBridge("日期", "DataTypeEnum_4", "sihc-soehrr-common"), "4"),
    // 比例
    PROPORTION(new MultiLangEnumBridge("比例", "DataTypeEnum_5", "sihc-soehrr-common"), "5"),
    // 枚举
    ENUMTP(new MultiLangEnumBridge("枚举", "DataTypeEnum_6", "sihc-soehrr-common"), "6");

    /**
     * 索引
     */
    public final String index;

    /**
     * 编码（索引的整数值）
     */
    private int code;
    /**
     * 集成多语言加载方式
     */
    private MultiLangEnumBridge bridge;

    /**
     * Integer.parseInt runs during class initialization, so every index declared here must be a
     * valid integer, or the enum cannot load.
     */
    private DataTypeEnum(MultiLangEnumBridge bridge, String index) {
        this.bridge = bridge;
        this.index = index;
        this.code = Integer.parseInt(index);
    }

    public String getName() {
        return bridge.loadKDString();
    }

    public final String getOIndex() {
        return this.index;
    }

    public int getCode() {
        return code;
    }

    /**
     * get dataTypeEnum by index
     *
     * @param index 索引
     * @return dataTypeEnum
     */
    public static DataTypeEnum getDataTypeEnumByIndex(String index) {
        try {
            int code = Integer.parseInt(index);
            for (final DataTypeEnum dt : DataTypeEnum.values()) {
                if (dt.getCode() == code) {return dt;}
            }
        } catch (Exception e) {
            return DataTypeEnum.TXT;
        }

        return DataTypeEnum.TXT;
    }

    /**
     * get DataType by index
     *
     * @param index 索引
     * @return DataType
     */
    public static DataTypeEnum valueOfBy(final String index) {

        int code = Integer.parseInt(index);
        for (final DataTypeEnum dt : DataTypeEnum.values()) {
            if (dt.getCode() == code) {return dt;}
        }
        throw new KDBizException(String.format("not fount dataType %s", index));
    }
}
