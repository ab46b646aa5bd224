/*
 * Checks Variant, a value holder whose type tag (getVt) is chosen from the wrapped Java object,
 * with its conversions, arithmetic, bitwise and logical operators, text joining and ordering. Many
 * operators have an overload taking an extra Variant, whose value comes back when the right
 * operand is empty or an array. Failures surface as SyntaxErrorException carrying an ExprErr code,
 * which the errorCode helper pulls out for comparison. Null operands, date serial numbers,
 * Variants that refer to other Variants, and shared constants such as nullVariant, calcLast and
 * pendResult are covered as well.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import com.google.common.collect.Lists;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VariantTest {

    /**
     * Requires the call to throw SyntaxErrorException and returns its code, so tests compare
     * against ExprErr constants directly.
     */
    private static long errorCode(Executable call) {
        return assertThrows(SyntaxErrorException.class, call).getErrorCode();
    }

    private static Object value(Variant v) {
        return v.getValue();
    }

    /**
     * Midnight of that day in the default time zone; month is the zero-based Calendar constant.
     */
    private static Date localDate(int year, int month, int day) {
        return new GregorianCalendar(year, month, day).getTime();
    }

    @Test
    void valuesAndConversions() {
        assertEquals(Variant.VT_INTEGER, new Variant(5).getVt());
        // An int[] is tagged array, value and integer at once, the flags combined by bitwise or.
        assertEquals(Variant.VT_ARRAY | Variant.VT_VALUE | Variant.VT_INTEGER, new Variant(new int[] {1}).getVt());
        assertEquals(Variant.VT_CALENDAR, new Variant(new GregorianCalendar()).getVt());
        assertEquals(Variant.VT_OBJECT, new Variant(new StringBuilder()).getVt());

        assertEquals(new BigDecimal("12.5"), new Variant("12.5").toBigDecimal());
        // 0.1f must give exactly 0.1, not the binary expansion of the float.
        assertEquals(new BigDecimal("0.1"), new Variant(0.1f).toBigDecimal());
        // A char converts to its code: 'A' is 65.
        assertEquals(BigDecimal.valueOf(65), new Variant('A').toBigDecimal());
        // Text is plain notation, so 1E+3 prints as 1000.
        assertEquals("1000", new Variant(new BigDecimal("1E+3")).toString());
        // An array of Variants prints its elements joined by commas.
        assertEquals("1,a", new Variant(new Variant[] {new Variant(1), new Variant("a")}).toString());
        assertEquals('A', new Variant(65).charValue());
        assertArrayEquals("é".getBytes(StandardCharsets.UTF_8), new Variant("é").toByteArray());
        // For 1.5 the single byte is 15, the unscaled value at scale 1.
        assertArrayEquals(new byte[] {15}, new Variant(new BigDecimal("1.5")).toByteArray());
        assertTrue(new Variant("true").toBoolean());

        Calendar epoch = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        epoch.setTimeInMillis(0L);
        // Dates become day serial numbers with seven decimals: the GMT epoch is day 25569, and
        // 25569.5 is half a day later, 43,200,000 ms.
        assertEquals(new BigDecimal("25569.0000000"), Variant.calendarToDecimal(epoch));
        assertEquals(43200000L, Variant.decimalToCalender(new BigDecimal("25569.5")).getTimeInMillis());
        // A bare number is read as a serial: 25570 is one day past the epoch, 86,400,000 ms.
        assertEquals(86400000L, Variant.stringToCalendar("25570").getTimeInMillis());
        // A yyyy-MM-dd text parses to midnight of that day.
        Calendar parsed = Variant.stringToCalendar("2024-01-02");
        assertEquals(2024, parsed.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, parsed.get(Calendar.MONTH));
        assertEquals(2, parsed.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, parsed.get(Calendar.HOUR_OF_DAY));

        Date day = localDate(2024, Calendar.JANUARY, 2);
        // A Date survives the trip to its serial number and back as the same instant.
        assertEquals(day, new Variant(new Variant(day).toBigDecimal()).toDate());
        assertEquals(2, new Variant(day).toCalendar().get(Calendar.DAY_OF_MONTH));
    }

    @Test
    void arithmetic() {
        // Two ints give an Integer: 7 + 2 = 9.
        assertEquals(9, value(new Variant(7).add(new Variant(2), new Variant())));
        assertEquals(4, value(new Variant(7).subtract(new Variant(3), new Variant())));
        // int times BigDecimal widens to BigDecimal: 3 × 1.5 = 4.5.
        assertEquals(new BigDecimal("4.5"), value(new Variant(3).multiply(new Variant(new BigDecimal("1.5")))));
        // divide always returns BigDecimal with 16 decimals here: 7 / 2 = 3.5000000000000000, and
        // 2 / "3" rounds the last place up to ...667, the text divisor read as a number.
        assertEquals(new BigDecimal("3.5000000000000000"), value(new Variant(7).divide(new Variant(2))));
        assertEquals(new BigDecimal("0.6666666666666667"), value(new Variant(2).divide(new Variant("3"))));
        assertEquals(1, value(new Variant(7).mod(new Variant(3))));
        // The remainder keeps the dividend's sign: -7 mod 3 = -1.
        assertEquals(-1, value(new Variant(-7).mod(new Variant(3))));
        // pow returns a double even for int operands: 2^10 = 1024.0.
        assertEquals(1024.0, value(new Variant(2).pow(new Variant(10))));
        assertEquals(new BigDecimal("-1.5"), value(new Variant(new BigDecimal("1.5")).negate()));
        assertEquals(3, value(new Variant(-3).abs()));
        // fix truncates toward zero (-2.5 to -2.0) while intpart rounds down (-2.5 to -3.0).
        assertEquals(-2.0, value(new Variant(-2.5).fix()));
        assertEquals(-3.0, value(new Variant(-2.5).intpart()));
        // For a BigDecimal, fix returns a BigInteger.
        assertEquals(BigInteger.valueOf(-2), value(new Variant(new BigDecimal("-2.5")).fix()));
        // 2.345 rounded to 2 places gives 2.35, so the half rounds up.
        assertEquals(new BigDecimal("2.35"), value(new Variant(new BigDecimal("2.345")).round(2)));
        // Two numeric texts subtract as BigDecimal: "5" - "2" = 3.
        assertEquals(new BigDecimal("3"), value(new Variant("5").subtract(new Variant("2"))));
        // true counts as 1 in a sum: true + 2 = 3.
        assertEquals(3, value(new Variant(true).add(new Variant(2))));
    }

    @Test
    void logicTextAndComparison() {
        // Integers use bitwise operators: 6 & 3 = 2 (110 & 011 = 010), 6 | 3 = 7, 6 ^ 3 = 5, and
        // not 5 = -6 in two's complement.
        assertEquals(2, value(new Variant(6).and(new Variant(3))));
        assertEquals(7, value(new Variant(6).or(new Variant(3))));
        assertEquals(5, value(new Variant(6).xor(new Variant(3))));
        assertEquals(-6, value(new Variant(5).not()));
        // Booleans use logical operators instead.
        assertEquals(false, value(new Variant(true).and(new Variant(false))));
        assertEquals(true, value(new Variant(true).implicate(new Variant(false))));
        // A null left operand makes implicate give null.
        assertTrue(new Variant((Object) null).implicate(new Variant(false)).isNull());
        assertEquals("a1", value(new Variant("a").concat(new Variant(1))));
        // stripTrailingZeros turns 1.50 into 1.5 before it is joined as text.
        assertEquals("1.5x", value(new Variant(new BigDecimal("1.50").stripTrailingZeros()).concat(new Variant("x"))));

        List<Variant> list = Lists.newArrayList(new Variant((Object) null), new Variant(3), new Variant(1));
        // With natural order the null sorts after the numbers and prints as empty text, giving
        // "1,3,".
        list.sort(null);
        assertEquals("1,3,", list.get(0) + "," + list.get(1) + "," + list.get(2));
        // By plain char code 啊 comes after 中, so text is not ordered by char code.
        assertTrue(new Variant("啊").compareTo(new Variant("中")) < 0);
        // Text against a number compares numerically: "10" > 9.
        assertTrue(new Variant("10").greaterThan(new Variant(9)));
        assertTrue(new Variant(2).lessThan(new Variant(10)));
        assertTrue(new Variant(2).notGreaterThan(new Variant(2)));
        assertFalse(new Variant(2).notLessThan(new Variant(3)));
        // Numeric equality ignores scale: "1.0" equals 1.
        assertTrue(new Variant("1.0").equals(new Variant(BigDecimal.ONE)));
        assertTrue(new Variant("ab").equalsIgnoreCase(new Variant("AB")));
        // Text equality is case-sensitive; equalsIgnoreCase is the case-blind form.
        assertFalse(new Variant("ab").equals(new Variant("AB")));
        // equals also accepts a plain Java object: 5 equals 5L.
        assertTrue(new Variant(5).equals((Object) 5L));
    }

    @Test
    void typePromotion() {
        // Result types: byte + byte stays byte, short + int is Integer, long + float is Float, int
        // + BigInteger is BigInteger, int + BigDecimal is BigDecimal.
        assertEquals((byte) 3, value(new Variant((byte) 1).add(new Variant((byte) 2))));
        assertEquals(3, value(new Variant((short) 1).add(new Variant(2))));
        assertEquals(3.5f, value(new Variant(1L).add(new Variant(2.5f))));
        assertEquals(BigInteger.valueOf(3), value(new Variant(1).add(new Variant(BigInteger.valueOf(2)))));
        assertEquals(new BigDecimal("3.25"), value(new Variant(3).add(new Variant(new BigDecimal("0.25")))));
        // float and double bit operations work on the truncated values
        assertEquals(2.0, value(new Variant(6.7).and(new Variant(3.2))));
        assertEquals(7.0f, value(new Variant(6.7f).or(new Variant(3.2f))));
        assertEquals(5.0, value(new Variant(6.9).xor(new Variant(3.9))));
    }

    @Test
    void divideAndModByZero() {
        SyntaxErrorException e = assertThrows(SyntaxErrorException.class, () -> new Variant(1).divide(new Variant(0)));
        assertEquals(ExprErr.Div0, e.getErrorCode());
        // The message is the code's display text.
        assertEquals("#DIV/0!", e.getMessage());
        // The text "0.0" counts as zero, as does a null divisor below.
        assertEquals(ExprErr.Div0, errorCode(() -> new Variant(1).divide(new Variant("0.0"))));
        assertEquals(ExprErr.Div0, errorCode(() -> new Variant(7).mod(new Variant(0))));
        assertEquals(ExprErr.Div0, errorCode(() -> new Variant((byte) 7).mod(new Variant((byte) 0))));
        assertEquals(ExprErr.Div0, errorCode(() -> new Variant(7.5).mod(new Variant(0.0f))));
        assertEquals(ExprErr.Div0, errorCode(() -> new Variant(7).mod(new Variant((Object) null))));
    }

    @Test
    void nullHandling() {
        Variant nul = new Variant((Object) null);
        // Null acts as zero: null + 5 = 5, null × null = 0.0, null / 5 = 0, while null / null is a
        // division by zero.
        assertEquals(5, value(nul.add(new Variant(5), new Variant())));
        assertEquals(5, value(new Variant(5).add(nul, new Variant())));
        assertEquals(new BigDecimal("0.0"), value(nul.multiply(nul, new Variant())));
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) value(nul.divide(new Variant(5), new Variant()))));
        assertEquals(ExprErr.Div0, errorCode(() -> nul.divide(Variant.nullVariant, new Variant())));
        assertEquals(BigDecimal.ZERO, nul.toBigDecimal());
        // Null converts to 0 and to false.
        assertFalse(nul.toBoolean());
        // and with a null operand gives null, but or returns the other operand and xor of two
        // nulls is false.
        assertTrue(new Variant(5).and(nul, new Variant()).isNull());
        assertEquals(5, value(new Variant(5).or(nul, new Variant())));
        assertEquals(false, value(nul.xor(nul, new Variant())));
        // Null equals empty text and joins as empty text.
        assertTrue(nul.equals(new Variant("")));
        assertEquals("x", value(nul.concat(new Variant("x"), new Variant())));
    }

    @Test
    void dates() {
        Date day = localDate(2024, Calendar.JANUARY, 2);
        // Adding a number to a date adds days and yields a calendar: Jan 2 + 1 = Jan 3.
        Variant next = new Variant(day).add(new Variant(1));
        assertEquals(Variant.VT_CALENDAR, next.getVt());
        assertEquals(3, next.toCalendar().get(Calendar.DAY_OF_MONTH));
        assertTrue(new Variant(day).lessThan(new Variant(localDate(2024, Calendar.FEBRUARY, 1))));
        assertTrue(new Variant(day).equals(new Variant(new Date(day.getTime()))));
        // The result's serial number is exactly one greater.
        assertEquals(new Variant(day).toBigDecimal().add(BigDecimal.ONE), new Variant(next.toCalendar()).toBigDecimal());
        assertEquals(ExprErr.BadValue, errorCode(() -> new Variant(day).charValue()));
        // Util.stringToDate returns null for a bare serial number and for month 13.
        assertNull(Util.stringToDate("45000"));
        assertNull(Util.stringToDate("2024-13-01"));
    }

    @Test
    void errorPaths() {
        // BadValue for non-numeric text, a two-character char, an array and a Variant built with
        // no argument.
        assertEquals(ExprErr.BadValue, errorCode(() -> new Variant("abc").toBigDecimal()));
        assertEquals(ExprErr.BadValue, errorCode(() -> new Variant("ab").charValue()));
        assertEquals(ExprErr.BadValue, errorCode(() -> new Variant(new int[] {1}).toBigDecimal()));
        assertEquals(ExprErr.BadValue, errorCode(() -> new Variant().toBigDecimal()));
        // A negative number of places is rejected.
        assertEquals(ExprErr.BadValue, errorCode(() -> new Variant(1.5).round(-1)));
        // calcLast throws the shared CALC_LAST instance, so identity can be checked.
        assertSame(SyntaxErrorException.CALC_LAST, assertThrows(SyntaxErrorException.class,
            () -> Variant.calcLast.toBigDecimal()));
        assertFalse(new Variant("abc").isNumeric());
        // an error operand is passed on as the result
        Variant result = new Variant(1).add(Variant.badValueVariant, new Variant());
        assertTrue(result.isError(ExprErr.BadValue));
        // An array holding pendResult counts as pending.
        assertTrue(new Variant(new Variant[] {Variant.pendResult}).isPending());
    }

    @Test
    void operatorEdgeCases() {
        // mod with a BigInteger divisor is dividend mod divisor
        Variant three = new Variant(BigInteger.valueOf(3));
        assertEquals(BigInteger.ONE, value(new Variant((byte) 7).mod(three, new Variant())));
        assertEquals(BigInteger.ONE, value(new Variant(7).mod(three, new Variant())));
        assertEquals(BigInteger.ONE, value(new Variant(7L).mod(three, new Variant())));
        // true counts as 1: 1 mod 3 = 1.
        assertEquals(BigInteger.ONE, value(new Variant(true).mod(three, new Variant())));
        // primitive arrays
        byte[] bytes = {1, 2};
        // The byte array given is returned as the same object.
        assertSame(bytes, new Variant(bytes).toByteArray());
        assertFalse(new Variant(new int[] {1}).isCalcLast());
        assertFalse(new Variant(new double[] {1}).isPending());
        // add keeps operand order for text
        assertEquals("3ab", value(new Variant(3).add(new Variant("ab"))));
        assertEquals("3ab", value(new Variant(new BigDecimal(3)).add(new Variant("ab"))));
        assertEquals("trueab", value(new Variant(true).add(new Variant("ab"))));
        // Text that parses as a number is added numerically, 3 + "4" = 7 as BigDecimal, whereas
        // "ab" is joined.
        assertEquals(new BigDecimal("7"), value(new Variant(3).add(new Variant("4"))));
        // fix of negative whole float/double
        assertEquals(-2.0, value(new Variant(-2.0).fix()));
        assertEquals(-2.0, value(new Variant(-2.0f).fix()));
        assertEquals(2.0, value(new Variant(2.7f).fix()));
        // toBoolean of non-zero numbers
        assertTrue(new Variant(5).toBoolean());
        assertTrue(new Variant(0.5).toBoolean());
        assertTrue(new Variant(BigInteger.valueOf(2)).toBoolean());
        // Zero of any numeric type is false; any non-zero value is true, which also makes true and
        // 5 true.
        assertFalse(new Variant((byte) 0).toBoolean());
        assertFalse(new Variant(BigInteger.ZERO).toBoolean());
        assertEquals(true, value(new Variant(true).and(new Variant(5))));
    }

    @Test
    void referencesAndOperandsOutsideArithmetic() {
        // unary operators on a reference leave the referenced cell as it was
        Variant target = new Variant(-2.5);
        // The IVarReferences lambda returns the Variant being referred to.
        Variant ref = new Variant((IVarReferences) () -> target, Variant.VT_REFERENCES);
        assertEquals(2.5, value(ref.abs(new Variant())));
        // round(0) of -2.5 comes back as -2.0.
        assertEquals(-2.0, value(ref.round(0, new Variant())));
        assertEquals(-2.0, value(ref.fix(new Variant())));
        // None of the three operations wrote back into the referenced Variant.
        assertEquals(-2.5, value(target));
        Variant five = new Variant(5);
        new Variant((IVarReferences) () -> five, Variant.VT_REFERENCES).not(new Variant());
        assertEquals(5, value(five));
        // a reference to null counts as null in logical operators
        Variant toNull = new Variant((IVarReferences) () -> new Variant((Object) null), Variant.VT_REFERENCES);
        assertTrue(new Variant(3).and(toNull, new Variant()).isNull());
        assertEquals(3, value(new Variant(3).or(toNull, new Variant())));
        // an empty or array right operand is no part of a sum or a product
        assertEquals(7, value(new Variant(3).add(Variant.emptyVariant, new Variant(7))));
        assertEquals(7, value(new Variant(3).multiply(new Variant(new int[] {1}), new Variant(7))));
        // a decimal modulo zero is a division by zero
        assertEquals(ExprErr.Div0, errorCode(() -> new Variant(new BigDecimal("7.5")).mod(new Variant(0))));
    }
}
