/*
 * Implements the binary operators for a Variant whose left operand holds a Double, choosing a path
 * by the right operand's type tag. Most cases pass the double and a primitive form of the right
 * value to this package's Util helpers along with result. BigDecimal and String right operands
 * switch to exact BigDecimal arithmetic, or to BigInteger for the bitwise operators. A right
 * operand tagged VT_VARIANT is unwrapped and the operation is dispatched again through left. Right
 * operands whose tag is not below VT_ARRAY match no branch and leave result untouched.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarDouble extends VarBase {
    /**
     * {@inheritDoc}
     *
     * @param left   {@inheritDoc}
     * @param right  {@inheritDoc}
     * @param result {@inheritDoc}
     */
    @Override
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // The unboxing cast requires left to hold a non-null Double; anything else throws
        // ClassCastException or NullPointerException before any dispatch.
        double leftval = (Double) left.getValue();

        // Only scalar tags below VT_ARRAY are handled; for any other tag no branch runs and result
        // keeps whatever it held.
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_NULL:
                    // null
                    result.setVariant(left);
                    break;
                case Variant.VT_CHARACTER:
                    // char
                    Util.add(leftval, (Character) right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    // bool
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                    Util.add(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger
                    Util.add(leftval, ((BigInteger) right.getValue()).doubleValue(), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // BigDecimal
                    result.setObject(((BigDecimal) right.getValue()).add(new BigDecimal(Double.toString(leftval))),
                        Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_STRING:
                    // String
                    result.setObject(new BigDecimal((String) right.getValue())
                            .add(new BigDecimal((Double.toString(leftval)))),
                        Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_DATE:
                    // Date
                    Util.add(leftval, ((Date) right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    // A calendar operand contributes right.doubleValue() as its numeric form.
                    Util.add(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    // Variant
                    left.add((Variant) right.getValue(), result);
                    break;
                default:
                    // Remaining scalar tags report BadValue with the localized message under key
                    // Variant_0.
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common",
                            new Object[0]));
                    break;
            }
        }
    }

    @Override
    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        double leftval = (Double) left.getValue();

        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_NULL:
                    // null
                    result.setVariant(left);
                    break;
                case Variant.VT_CHARACTER:
                    // char
                    Util.subtract(leftval, (Character) right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    // bool
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                    Util.subtract(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger
                    Util.subtract(leftval, ((BigInteger) right.getValue()).doubleValue(), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // BigDecimal
                    result.setObject(new BigDecimal(Double.toString(leftval)).subtract((BigDecimal) right.getValue()),
                        Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_STRING:
                    // String
                    result.setObject(new BigDecimal(Double.toString(leftval))
                            .subtract(new BigDecimal((String) right.getValue())),
                        Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_DATE:
                    // Date
                    Util.subtract(leftval, ((Date) right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.subtract(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    // Variant
                    left.subtract((Variant) right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common",
                            new Object[0]));
                    break;
            }
        }
    }

    @Override
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        double leftval = (Double) left.getValue();

        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_NULL:
                    // null
                    result.setObject(BigDecimal.valueOf(0D), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_CHARACTER:
                    // char
                    Util.multiply(leftval, (Character) right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    // bool
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                    Util.multiply(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger
                    Util.multiply(leftval, ((BigInteger) right.getValue()).doubleValue(), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // BigDecimal
                    result.setObject(new BigDecimal(Double.toString(leftval)).multiply((BigDecimal) right.getValue()),
                        Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_STRING:
                    // String
                    result.setObject(new BigDecimal(Double.toString(leftval)).multiply(new BigDecimal((String) right.getValue())),
                        Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_DATE:
                    // Date
                    Util.multiply(leftval, ((Date) right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.multiply(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    // Variant
                    left.multiply((Variant) right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common",
                            new Object[0]));
                    break;
            }
        }
    }

    @Override
    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // division of a double operand leaves the result unchanged
    }

    @Override
    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // Mod has no VT_NULL branch, so a null right operand falls to the default case and reports
        // BadValue.
        double leftval = (Double) left.getValue();

        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_CHARACTER:
                    // char
                    Util.mod(leftval, (Character) right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    // bool
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                    Util.mod(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger
                    Util.mod(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // BigDecimal
                    Util.mod(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_STRING:
                    // String
                    Variant vright = new Variant();
                    if (right.isNumeric(vright)) {
                        mod(left, vright, result);
                    } else {
                        // A string that isNumeric rejects reports BadValue here, whereas add,
                        // subtract and multiply let the BigDecimal parse throw instead.
                        ExprErr.goError(ExprErr.BadValue,
                            ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common",
                                new Object[0]));
                    }
                    break;
                case Variant.VT_DATE:
                    // Date
                    Util.mod(leftval, ((Date) right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.mod(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    // Variant
                    left.mod((Variant) right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common",
                            new Object[0]));
                    break;
            }
        }
    }

    @Override
    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // Like mod, this has no VT_NULL branch, so null right operands reach the default error.
        double leftval = (Double) left.getValue();
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_CHARACTER:
                    // char
                    Util.and(leftval, (Character) right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    // bool
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                    Util.and(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger
                    Util.and(leftval, ((BigInteger) right.getValue()).doubleValue(), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // BigDecimal
                    result.setObject(BigInteger.valueOf((long) leftval).and(((BigDecimal) right.getValue()).toBigInteger()),
                        Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_STRING:
                    // String
                    result.setObject(BigInteger.valueOf((long) leftval).and(new BigInteger((String) right.getValue())),
                        Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_DATE:
                    // Date
                    Util.and(leftval, ((Date) right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.and(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    // Variant
                    left.and((Variant) right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common",
                            new Object[0]));
                    break;
            }
        }

    }

    @Override
    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        double leftval = (Double) left.getValue();

        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_CHARACTER:
                    // char
                    Util.or(leftval, (Character) right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    // bool
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                    Util.or(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger
                    Util.or(leftval, ((BigInteger) right.getValue()).doubleValue(), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // BigDecimal
                    result.setObject(BigInteger.valueOf((long) leftval).or(((BigDecimal) right.getValue()).toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_STRING:
                    // String
                    result.setObject(BigInteger.valueOf((long) leftval).or(new BigInteger((String) right.getValue())),
                        Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_DATE:
                    // Date
                    Util.or(leftval, ((Date) right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.or(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    // Variant
                    left.or((Variant) right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common",
                            new Object[0]));
                    break;
            }
        }
    }

    @Override
    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        double leftval = (Double) left.getValue();

        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_CHARACTER:
                    // char
                    Util.xor(leftval, (Character) right.getValue(), result);
                    break;
                case Variant.VT_BOOLEAN:
                    // bool
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                    Util.xor(leftval, rightval, result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger
                    Util.xor(leftval, ((BigInteger) right.getValue()).doubleValue(), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // BigDecimal
                    result.setObject(BigInteger.valueOf((long) leftval).xor(((BigDecimal) right.getValue()).toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_STRING:
                    // String
                    result.setObject(BigInteger.valueOf((long) leftval).xor(new BigInteger((String) right.getValue())),
                        Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_DATE:
                    // Date
                    Util.xor(leftval, ((Date) right.getValue()).getTime(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.xor(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_VARIANT:
                    // Variant
                    left.xor((Variant) right.getValue(), result);
                    break;
                default:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common",
                            new Object[0]));
                    break;
            }
        }
    }
}
