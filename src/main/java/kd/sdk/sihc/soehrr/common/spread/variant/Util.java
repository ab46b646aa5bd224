/*
 * Supplies typed helpers for Variant's operators. Each arithmetic or bitwise helper works on one
 * primitive type and stores its result in the given Variant through the matching typed setter.
 * Byte and short results are cast back, so they wrap on overflow, as int and long do under Java
 * rules. Mod checks its divisor first, while divide exists only for float and double. The string
 * helpers turn text into a number, a date or a boolean.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;
import kd.sdk.sihc.soehrr.common.util.HrrStrUtil;

/**
 * 功能描述：变体运算的基本类型助手，结果写入result
 */
final class Util {

    /**
     * Each pattern is tried in turn, and only a parse that uses up the whole trimmed text counts,
     * so text with a time part fails every date-only pattern and matches only a pattern with its
     * time.
     */
    private static final String[] DATE_PATTERNS = new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
        "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    /**
     * Java promotes bytes to int, so the sum is cast back and wraps: 100 + 100 gives -56.
     */
    static void add(byte left, byte right, Variant result) {
        result.setByte((byte) (left + right));
    }

    static void add(short left, short right, Variant result) {
        result.setShort((short) (left + right));
    }

    /**
     * int overflow also wraps silently: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
     */
    static void add(int left, int right, Variant result) {
        result.setInt(left + right);
    }

    static void add(long left, long right, Variant result) {
        result.setLong(left + right);
    }

    static void add(float left, float right, Variant result) {
        result.setFloat(left + right);
    }

    static void add(double left, double right, Variant result) {
        result.setDouble(left + right);
    }

    static void subtract(byte left, byte right, Variant result) {
        result.setByte((byte) (left - right));
    }

    static void subtract(short left, short right, Variant result) {
        result.setShort((short) (left - right));
    }

    static void subtract(int left, int right, Variant result) {
        result.setInt(left - right);
    }

    static void subtract(long left, long right, Variant result) {
        result.setLong(left - right);
    }

    static void subtract(float left, float right, Variant result) {
        result.setFloat(left - right);
    }

    static void subtract(double left, double right, Variant result) {
        result.setDouble(left - right);
    }

    static void multiply(byte left, byte right, Variant result) {
        result.setByte((byte) (left * right));
    }

    static void multiply(short left, short right, Variant result) {
        result.setShort((short) (left * right));
    }

    static void multiply(int left, int right, Variant result) {
        result.setInt(left * right);
    }

    static void multiply(long left, long right, Variant result) {
        result.setLong(left * right);
    }

    static void multiply(float left, float right, Variant result) {
        result.setFloat(left * right);
    }

    static void multiply(double left, double right, Variant result) {
        result.setDouble(left * right);
    }

    /**
     * Only floating division is handled here, so a zero divisor gives Infinity or NaN rather than
     * an error; 1.0f / 0 is Infinity.
     */
    static void divide(float left, float right, Variant result) {
        result.setFloat(left / right);
    }

    static void divide(double left, double right, Variant result) {
        result.setDouble(left / right);
    }

    /**
     * checkDivisor runs before the %, so a zero divisor goes to ExprErr.goError with Div0 before
     * Java's integer % could throw ArithmeticException.
     */
    static void mod(byte left, byte right, Variant result) throws SyntaxErrorException {
        checkDivisor(right);
        result.setByte((byte) (left % right));
    }

    static void mod(short left, short right, Variant result) throws SyntaxErrorException {
        checkDivisor(right);
        result.setShort((short) (left % right));
    }

    static void mod(int left, int right, Variant result) throws SyntaxErrorException {
        checkDivisor(right);
        result.setInt(left % right);
    }

    static void mod(long left, long right, Variant result) throws SyntaxErrorException {
        checkDivisor(right);
        result.setLong(left % right);
    }

    /**
     * For floating types % keeps the sign of the dividend, so -7.5 % 2 gives -1.5; a zero divisor
     * is caught first, as in the integer cases.
     */
    static void mod(float left, float right, Variant result) throws SyntaxErrorException {
        checkDivisor(right);
        result.setFloat(left % right);
    }

    static void mod(double left, double right, Variant result) throws SyntaxErrorException {
        checkDivisor(right);
        result.setDouble(left % right);
    }

    static void and(byte left, byte right, Variant result) {
        result.setByte((byte) (left & right));
    }

    static void and(short left, short right, Variant result) {
        result.setShort((short) (left & right));
    }

    static void and(int left, int right, Variant result) {
        result.setInt(left & right);
    }

    static void and(long left, long right, Variant result) {
        result.setLong(left & right);
    }

    // Float and double work on the values truncated to long, as Variant.not does.
    static void and(float left, float right, Variant result) {
        // The fraction is dropped first, so 5.9 & 3.2 becomes 5 & 3 and is stored as 1.0.
        result.setFloat((long) left & (long) right);
    }

    static void and(double left, double right, Variant result) {
        result.setDouble((long) left & (long) right);
    }

    static void or(byte left, byte right, Variant result) {
        result.setByte((byte) (left | right));
    }

    static void or(short left, short right, Variant result) {
        result.setShort((short) (left | right));
    }

    static void or(int left, int right, Variant result) {
        result.setInt(left | right);
    }

    static void or(long left, long right, Variant result) {
        result.setLong(left | right);
    }

    static void or(float left, float right, Variant result) {
        // With the same truncation, 4.7 | 1.2 becomes 4 | 1 and is stored as 5.0.
        result.setFloat((long) left | (long) right);
    }

    static void or(double left, double right, Variant result) {
        result.setDouble((long) left | (long) right);
    }

    static void xor(byte left, byte right, Variant result) {
        result.setByte((byte) (left ^ right));
    }

    static void xor(short left, short right, Variant result) {
        result.setShort((short) (left ^ right));
    }

    static void xor(int left, int right, Variant result) {
        result.setInt(left ^ right);
    }

    static void xor(long left, long right, Variant result) {
        result.setLong(left ^ right);
    }

    static void xor(float left, float right, Variant result) {
        // 6.5 ^ 3.9 becomes 6 ^ 3 and is stored as 5.0.
        result.setFloat((long) left ^ (long) right);
    }

    static void xor(double left, double right, Variant result) {
        result.setDouble((long) left ^ (long) right);
    }

    /**
     * Text that is no number raises #VALUE!.
     */
    static BigDecimal stringToNumber(String str) throws SyntaxErrorException {
        try {
            // trim allows surrounding spaces, and BigDecimal also accepts exponent forms such as
            // "1e3"; a null str throws NullPointerException at trim, so it too ends as BadValue.
            return new BigDecimal(str.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new SyntaxErrorException(ExprErr.BadValue, str);
        }
    }

    /**
     * A date in one of DATE_PATTERNS, local time; anything else, a plain number too, gives null.
     */
    static Date stringToDate(String str) {
        if (str == null) {
            return null;
        }
        String text = str.trim();
        for (String pattern : DATE_PATTERNS) {
            // A fresh SimpleDateFormat is made per pattern because the class keeps parse state
            // between calls; non-lenient parsing rejects out-of-range fields such as month 13.
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = format.parse(text, pos);
            // parse with a ParsePosition returns a date for a matching prefix, so the index check
            // is what rejects text with anything left over.
            if (date != null && pos.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    static boolean stringToBoolean(String str) {
        return HrrStrUtil.getBooleanFromString(str);
    }

    /**
     * Taking a double lets every integer and floating type widen into it; 0 and -0.0 both compare
     * equal to 0 and are reported.
     */
    private static void checkDivisor(double right) throws SyntaxErrorException {
        if (right == 0) {
            ExprErr.goError(ExprErr.Div0, null);
        }
    }
}
