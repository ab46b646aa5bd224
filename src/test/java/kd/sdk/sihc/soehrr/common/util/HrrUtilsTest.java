/*
 * Checks string helpers in HrrStrUtil, ToStringHelper.deepToString and the QFilter factories of
 * HrrQfilterUtils. The string tests pin down replacement, zero trimming, number and flag parsing,
 * character-class validation and array conversions. The filter test saves one row of entity
 * "hrr_filter_probe" through HRBaseServiceHelper and counts the rows each filter loads, so it
 * needs a platform environment with that entity, and expects that row to be the only one stored.
 */
package kd.sdk.sihc.soehrr.common.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

class HrrUtilsTest {

    @Test
    void stringHelpers() {
        // Only the first match changes: a-b-b becomes a-c-b.
        assertEquals("a-c-b", HrrStrUtil.replaceFirst("a-b-b", "b", "c"));
        // With false, false both X and x are replaced; the three-argument form matches case
        // exactly and leaves X.
        assertEquals("a-b-c", HrrStrUtil.replace("aXbxc", "x", "-", false, false));
        assertEquals("aXb-c", HrrStrUtil.replace("aXbxc", "x", "-"));
        // Trailing decimal zeros and a bare point go, a percent sign stays, and a whole number
        // such as 100 is untouched.
        assertEquals("25", HrrStrUtil.removeAppropriateZero("25.00"));
        assertEquals("0.0015", HrrStrUtil.removeAppropriateZero("0.0015000"));
        assertEquals("12.3%", HrrStrUtil.removeAppropriateZero("12.30%"));
        assertEquals("100", HrrStrUtil.removeAppropriateZero("100"));
        assertEquals("hm", HrrStrUtil.makeTypeShortening(HashMap.class));
        // Parts are trimmed before parsing; blank input gives an empty array.
        assertArrayEquals(new int[]{1, 2}, HrrStrUtil.str2IntArray(" 1, 2 ", ","));
        assertEquals("1;2", HrrStrUtil.array2String(new int[]{1, 2}, ";"));
        // Also strips the ideographic space U+3000 and no-break space U+00A0, which String.trim
        // keeps.
        assertEquals("ab", HrrStrUtil.trim("\u3000 ab\u00a0"));
        // The alias comes first, the name in brackets after it.
        assertEquals("别名(名称)", HrrStrUtil.getDisplayName("名称", "别名"));
    }

    @Test
    void rulesAndEdges() {
        // With true, true, searching "b" in "abc" yields only "new"; an empty search text does
        // too, and an absent one leaves the input.
        assertEquals("new", HrrStrUtil.replace("abc", "b", "new", true, true));
        assertEquals("new", HrrStrUtil.replace("abc", "", "new"));
        assertEquals("abc", HrrStrUtil.replace("abc", "x", "new"));
        assertEquals("abc", HrrStrUtil.replaceFirst("abc", "abcd", "x"));
        // "TRUE" and "1" are true; "yes" and null are false.
        assertTrue(HrrStrUtil.getBooleanFromString("TRUE"));
        assertTrue(HrrStrUtil.getBooleanFromString("1"));
        assertFalse(HrrStrUtil.getBooleanFromString("yes"));
        assertFalse(HrrStrUtil.getBooleanFromString(null));
        // An optional sign, at most one point and only digits; empty text fails.
        assertTrue(HrrStrUtil.checkNumber("-1.5"));
        assertFalse(HrrStrUtil.checkNumber("1.2.3"));
        assertFalse(HrrStrUtil.checkNumber("12a"));
        assertFalse(HrrStrUtil.checkNumber(""));
        assertTrue(HrrStrUtil.isPercentStr("5%"));
        assertFalse(HrrStrUtil.isPercentStr(null));
        assertTrue(HrrStrUtil.isWrapString("a\nb"));
        // invalid characters win over valid ones; letters only otherwise
        assertTrue(HrrStrUtil.isValidateStr("ab_c", false, true, "_", null));
        // With "c" listed as invalid, ab_c fails although "_" is allowed; a digit fails in
        // letters-only mode, and with a sixth argument of 3 the four-letter abcd fails.
        assertFalse(HrrStrUtil.isValidateStr("ab_c", false, true, "_", "c"));
        assertFalse(HrrStrUtil.isValidateStr("ab1", false, true, null, null));
        assertFalse(HrrStrUtil.isValidateStr("abcd", false, true, null, null, 3));
        assertEquals(0, HrrStrUtil.str2IntArray("  ", ",").length);
        // An empty double array gives null, not empty text.
        assertNull(HrrStrUtil.array2String(new double[0], ","));
        assertTrue(HrrStrUtil.isEnglishString("abc"));
        assertFalse(HrrStrUtil.isEnglishString("a表"));
    }

    @Test
    void deepToStringWalksCollectionsMapsAndBoxedValues() {
        // Lists and maps print in brackets with bare commas, map entries as key=value and nulls as
        // "null"; arrays print with ", " between items, as in [3, 4].
        assertEquals("[1,2]", ToStringHelper.deepToString(Arrays.asList(1, 2)));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1L);
        map.put("b", Arrays.asList("x", null));
        assertEquals("[a=1,b=[x,null]]", ToStringHelper.deepToString(map));
        assertEquals("[[1, 2], [x]]", ToStringHelper.deepToString(new Object[]{new Integer[]{1, 2}, new String[]{"x"}}));
        assertEquals("[1,[3, 4]]", ToStringHelper.deepToString(Arrays.asList(1, new int[]{3, 4})));
        assertEquals("null", ToStringHelper.deepToString(null));
        assertEquals("true", ToStringHelper.deepToString(Boolean.TRUE));
    }

    @Test
    void readyMadeFilters() {
        // The row is built to match every filter below: enabled, status C, number N1, classify 4
        // and an entry row flagged isnewversion.
        DynamicObject row = BusinessDataServiceHelper.newDynamicObject("hrr_filter_probe");
        row.set("enable", "1");
        row.set("status", "C");
        row.set("number", "N1");
        row.set("reportclassify", 4L);
        row.getDynamicObjectCollection("entryentity").addNew().set("isnewversion", true);
        HRBaseServiceHelper dao = new HRBaseServiceHelper("hrr_filter_probe");
        dao.saveOne(row);
        QFilter filter = HrrQfilterUtils.enable().and(HrrQfilterUtils.isAudit()).and(HrrQfilterUtils.isPublish())
                .and(HrrQfilterUtils.eqNumber("N1")).and(HrrQfilterUtils.eqReportclassify(4L))
                .and(HrrQfilterUtils.inNumbers(Arrays.asList("N0", "N1")));
        // All six filters joined with and must match the one saved row.
        assertEquals(1, dao.loadDynamicObjectArray(filter.toArray()).length);
        // N2 matches nothing, while all() matches every row, here the one saved.
        assertEquals(0, dao.loadDynamicObjectArray(new QFilter[]{HrrQfilterUtils.eqNumber("N2")}).length);
        assertEquals(1, dao.loadDynamicObjectArray(new QFilter[]{HrrQfilterUtils.all()}).length);
    }
}
