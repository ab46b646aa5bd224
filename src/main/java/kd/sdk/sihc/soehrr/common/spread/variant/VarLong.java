/*
 * Implements the binary operators for a left operand whose value is a Long, choosing a branch by
 * the right operand's type code. Each method unboxes left to a long. It then either passes the
 * pair to a Util overload (char, boolean as int, date millis, calendar long) or builds a
 * BigInteger or BigDecimal and stores it in result with its type code. A right operand of type
 * VT_VARIANT is unwrapped and dispatched again through left. Other type codes below VT_ARRAY raise
 * an ExprErr BadValue error.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * Holds no fields, so one instance can serve any Long left operand; every input arrives as an
 * argument.
 */
class VarLong extends VarBase {
    VarLong() {
    }

    /**
     * Adds right to left. Addition commutes, so the BigInteger and BigDecimal branches add left to
     * right's value. A null right copies left into result unchanged, so 5 + null gives 5.
     */
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long leftval = (Long)left.getValue();
        // Only right operands whose type code is below VT_ARRAY enter this switch.
        if (right.getVt() < Variant.VT_ARRAY) {
            switch(right.getVt()) {
                case Variant.VT_NULL:
                    result.setVariant(left);
                    break;
                case Variant.VT_CHARACTER:
                    Util.add(leftval, (Character)right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    // A boolean right operand is turned into an int by booleanToInt before the
                    // Util overload sees it.
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
                    Util.add(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    result.setObject(((BigInteger)right.getValue()).add(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    result.setObject(((BigDecimal)right.getValue()).add(BigDecimal.valueOf(leftval)), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_STRING:
                    // A string right operand is parsed as a decimal, so 5 + "2.5" yields
                    // BigDecimal 7.5 tagged VT_BIGDECIMAL. Text that is not a number makes the
                    // BigDecimal constructor throw NumberFormatException.
                    result.setObject(new BigDecimal((String)right.getValue()).add(BigDecimal.valueOf(leftval)), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_DATE:
                    // Dates take part as their epoch-millisecond value from getTime.
                    Util.add(leftval, ((Date)right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.add(leftval, right.longValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    // A wrapped variant is unwrapped, and the operation is dispatched again on
                    // left with the inner value.
                    left.add((Variant)right.getValue(), result);
                    break;
                default:
                    // Any other type code below VT_ARRAY reports BadValue with the localized
                    // unsupported-type message.
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }

        }
    }

    /**
     * Uses the same dispatch as add, but operand order matters: every branch computes left minus
     * right. For example, 5 - "2.5" gives BigDecimal 2.5 and 5 - BigInteger 7 gives -2. A null
     * right still yields left unchanged.
     */
    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long leftval = (Long)left.getValue();
        if (right.getVt() < Variant.VT_ARRAY) {
            switch(right.getVt()) {
                case Variant.VT_NULL:
                    result.setVariant(left);
                    break;
                case Variant.VT_CHARACTER:
                    Util.subtract(leftval, (Character)right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
                    Util.subtract(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger.valueOf(leftval) is the receiver, so the difference is left minus
                    // right rather than the reverse.
                    result.setObject(BigInteger.valueOf(leftval).subtract((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    result.setObject(BigDecimal.valueOf(leftval).subtract((BigDecimal)right.getValue()), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_STRING:
                    result.setObject(BigDecimal.valueOf(leftval).subtract(new BigDecimal((String)right.getValue())), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_DATE:
                    Util.subtract(leftval, ((Date)right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.subtract(leftval, right.longValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    left.subtract((Variant)right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }

        }
    }

    /**
     * Multiplies left by right across the same type cases as add. A null right returns left
     * unchanged rather than zero, so 5 * null gives 5.
     */
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long leftval = (Long)left.getValue();
        if (right.getVt() < Variant.VT_ARRAY) {
            switch(right.getVt()) {
                case Variant.VT_NULL:
                    result.setVariant(left);
                    break;
                case Variant.VT_CHARACTER:
                    Util.multiply(leftval, (Character)right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
                    Util.multiply(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    result.setObject(BigInteger.valueOf(leftval).multiply((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    result.setObject(BigDecimal.valueOf(leftval).multiply((BigDecimal)right.getValue()), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_STRING:
                    // 5 * "0.5" becomes BigDecimal 2.5; the string must parse as a decimal.
                    result.setObject(BigDecimal.valueOf(leftval).multiply(new BigDecimal((String)right.getValue())), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_DATE:
                    Util.multiply(leftval, ((Date)right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.multiply(leftval, right.longValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    left.multiply((Variant)right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }

        }
    }

    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
    }

    /**
     * Computes the remainder of left divided by right. There is no VT_NULL case, so a null right
     * reaches the default branch and raises BadValue, unlike add, subtract and multiply.
     */
    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long leftval = (Long)left.getValue();
        if (right.getVt() < Variant.VT_ARRAY) {
            switch(right.getVt()) {
                case Variant.VT_CHARACTER:
                    Util.mod(leftval, (Character)right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
                    Util.mod(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger.remainder keeps the dividend's sign, so -7 mod 3 gives -1; a zero
                    // divisor throws ArithmeticException.
                    result.setObject(BigInteger.valueOf(leftval).remainder((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // A BigDecimal divisor is converted to double and passed to Util.mod's double
                    // overload, so this case is computed in double arithmetic, not BigDecimal.
                    Util.mod(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_STRING:
                    // A string divisor is checked by isNumeric, which is handed a fresh Variant.
                    // When it reports true, mod recurses with vright in place of the string;
                    // otherwise BadValue is raised.
                    Variant vright = new Variant();
                    if (right.isNumeric(vright)) {
                        this.mod(left, vright, result);
                    } else {
                        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
                    }

                    // Returns directly because the recursive call has already filled result.
                    return;
                case Variant.VT_DATE:
                    Util.mod(leftval, ((Date)right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.mod(leftval, right.longValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    left.mod((Variant)right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }

        }
    }

    /**
     * Computes the bitwise AND of left with right's integer value. A BigDecimal is truncated by
     * toBigInteger, so 6 AND 3.9 is 6 AND 3 = 2. A string must hold integer text, since "3.5"
     * makes the BigInteger constructor throw NumberFormatException. As in mod, a null right
     * reaches the default error.
     */
    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long leftval = (Long)left.getValue();
        if (right.getVt() < Variant.VT_ARRAY) {
            switch(right.getVt()) {
                case Variant.VT_CHARACTER:
                    Util.and(leftval, (Character)right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
                    Util.and(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    result.setObject(BigInteger.valueOf(leftval).and((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    result.setObject(BigInteger.valueOf(leftval).and(((BigDecimal)right.getValue()).toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_STRING:
                    result.setObject(BigInteger.valueOf(leftval).and(new BigInteger((String)right.getValue())), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_DATE:
                    Util.and(leftval, ((Date)right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.and(leftval, right.longValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    left.and((Variant)right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }

        }
    }

    /**
     * Computes the bitwise OR with the same conversions as and: 4 OR "3" gives BigInteger 7, and 4
     * OR 1.9 truncates to 4 OR 1 = 5. A null right raises BadValue.
     */
    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long leftval = (Long)left.getValue();
        if (right.getVt() < Variant.VT_ARRAY) {
            switch(right.getVt()) {
                case Variant.VT_CHARACTER:
                    Util.or(leftval, (Character)right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
                    Util.or(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    result.setObject(BigInteger.valueOf(leftval).or((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    result.setObject(BigInteger.valueOf(leftval).or(((BigDecimal)right.getValue()).toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_STRING:
                    result.setObject(BigInteger.valueOf(leftval).or(new BigInteger((String)right.getValue())), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_DATE:
                    Util.or(leftval, ((Date)right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.or(leftval, right.longValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    left.or((Variant)right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }

        }
    }

    /**
     * Computes the bitwise XOR with the same conversions, so 6 XOR "3" gives BigInteger 5.
     * BigInteger, BigDecimal and string right operands produce VT_BIGINTEGER, while char, boolean,
     * date and calendar go through Util.
     */
    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long leftval = (Long)left.getValue();
        if (right.getVt() < Variant.VT_ARRAY) {
            switch(right.getVt()) {
                case Variant.VT_CHARACTER:
                    Util.xor(leftval, (Character)right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
                    Util.xor(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    result.setObject(BigInteger.valueOf(leftval).xor((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    result.setObject(BigInteger.valueOf(leftval).xor(((BigDecimal)right.getValue()).toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_STRING:
                    result.setObject(BigInteger.valueOf(leftval).xor(new BigInteger((String)right.getValue())), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_DATE:
                    Util.xor(leftval, ((Date)right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.xor(leftval, right.longValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    left.xor((Variant)right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }

        }
    }
}
