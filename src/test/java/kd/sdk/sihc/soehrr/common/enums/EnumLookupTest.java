/*
 * Checks the lookup helpers of the report enums: numeric and string codes map to constants. For
 * unknown codes, depending on the enum, the lookup gives a fallback constant, null, or an
 * exception.
 */
package kd.sdk.sihc.soehrr.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;

class EnumLookupTest {

    @Test
    void lookups() {
        assertEquals(AreaSettingEnum.SYS_AUTO_NUM, AreaSettingEnum.forValue(3));
        assertEquals(4, AreaSettingEnum.TOTAL_SUMMARY.getValue());
        assertEquals("系统取数区", AreaSettingEnum.SYS_AUTO_NUM.getName().loadKDString());
        assertEquals(BorderTypeEnum.DASHED, BorderTypeEnum.getBorderTypeByStyle(4));
        assertEquals(BorderTypeEnum.DOUBLE, BorderTypeEnum.getBorderTypeByType("double"));
        // getT maps the callback key "sheetCalc" to "SHEET_CALC". An unknown key gives null.
        assertEquals("SHEET_CALC", CallBackEnum.SAVE_SPREAD_DATA.getT("sheetCalc"));
        assertEquals(CollectTypeEnum.LIST, CollectTypeEnum.getByType("1"));
        assertEquals(RptTypeEnum.DETAIL, RptTypeEnum.getByType("1"));
        assertEquals(DataTypeEnum.DATETP, DataTypeEnum.getDataTypeEnumByIndex("4"));
        assertEquals(DataTypeEnum.PROPORTION, DataTypeEnum.valueOfBy("5"));
        assertEquals("日期", DataTypeEnum.DATETP.getName());
        assertEquals(OperateEnum.QUERY, OperateEnum.forValue(2));
        assertEquals(ActionNameEnum.UPDATE_MULFORMULA, ActionNameEnum.forValue(13));
    }

    @Test
    void firstMatchAndFallbacks() {
        assertEquals(BorderTypeEnum.DEFAULT, BorderTypeEnum.getBorderTypeByStyle(1));
        assertEquals(BorderTypeEnum.HIGHLIGHT, BorderTypeEnum.getBorderTypeByType("thick"));
        // Unknown border codes, style 9 or a null type, fall back to THIN rather than null.
        assertEquals(BorderTypeEnum.THIN, BorderTypeEnum.getBorderTypeByStyle(9));
        assertEquals(BorderTypeEnum.THIN, BorderTypeEnum.getBorderTypeByType(null));
        assertNull(CallBackEnum.SAVE_SPREAD_DATA.getT("nothing"));
        assertNull(CollectTypeEnum.getByType("2"));
        assertNull(RptTypeEnum.getByType(null));
        // getDataTypeEnumByIndex falls back to TXT for non-numeric, unknown or null input.
        // valueOfBy instead throws NumberFormatException for "x" and KDBizException for "9".
        assertEquals(DataTypeEnum.TXT, DataTypeEnum.getDataTypeEnumByIndex("x"));
        assertEquals(DataTypeEnum.TXT, DataTypeEnum.getDataTypeEnumByIndex("9"));
        assertEquals(DataTypeEnum.TXT, DataTypeEnum.getDataTypeEnumByIndex(null));
        assertThrows(NumberFormatException.class, () -> DataTypeEnum.valueOfBy("x"));
        assertThrows(KDBizException.class, () -> DataTypeEnum.valueOfBy("9"));
        // forValue does no range check here: 9 and -1 fail with ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AreaSettingEnum.forValue(9));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> OperateEnum.forValue(-1));
    }
}
