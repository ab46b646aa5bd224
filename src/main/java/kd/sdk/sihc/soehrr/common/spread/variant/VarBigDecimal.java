/*
 * Operator implementation for a BigDecimal left operand: the arithmetic methods cast
 * left.getValue() to BigDecimal, convert right according to its type code and store the answer in
 * result as VT_BIGDECIMAL. Currency, error and object right operands raise BadValue, and the
 * logical operators always raise BadValue. Add, subtract, multiply and divide leave result
 * untouched when right's type code is VT_ARRAY or above.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * 功能描述：BIG小数
 */
class VarBigDecimal extends VarBase {

    @Override
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // Right type codes at or above VT_ARRAY skip the switch entirely, so result keeps whatever
        // it held before.
        if (right.getVt() < Variant.VT_ARRAY) {
            switch ((byte) right.getVt()) {
                case Variant.VT_STRING: {
                    Variant vleft = new Variant(), vright = new Variant();

                    // When isNumeric is true for both operands, the converted copies in vleft and
                    // vright are added through Variant.add; otherwise the left operand's text is
                    // joined with the right string.
                    if (left.isNumeric(vleft) && right.isNumeric(vright)) {
                        result.setVariant(vleft.add(vright));
                    } else {
                        result.setObject(left.toString().concat((String) right.getValue()), Variant.VT_STRING);
                    }
                    break;
                }
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    // goError always throws, so the break after it is never reached.
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // The sum keeps full BigDecimal precision, with no rounding.
                    result.setObject(((BigDecimal) left.getValue()).add(right.toBigDecimal()), Variant.VT_BIGDECIMAL);
                    break;
            }
        }
    }

    @Override
    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch ((byte) right.getVt()) {
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // Unlike add, there is no string case here: a string right operand falls to
                    // this default and goes through toBigDecimal.
                    result.setObject(((BigDecimal) left.getValue()).subtract(right.toBigDecimal()), Variant.VT_BIGDECIMAL);
                    break;
            }
        }
    }

    @Override
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch ((byte) right.getVt()) {
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigDecimal) left.getValue()).multiply(right.toBigDecimal()), Variant.VT_BIGDECIMAL);
                    break;
            }
        }
    }

    @Override
    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch ((byte) right.getVt()) {
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue,
                        ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // The zero check runs before dividing, so a zero divisor raises Div0 rather
                    // than an ArithmeticException from BigDecimal.
                    BigDecimal r = right.toBigDecimal();

                    // 除数为0
                    if (r.signum() == 0)
                        ExprErr.goError(ExprErr.Div0, null);
                    BigDecimal dd = (BigDecimal) left.getValue();
                    BigDecimal DD = right.toBigDecimal();
                    // The quotient is rounded half-up to 16 decimal places, e.g. 2 / 3 gives
                    // 0.6666666666666667 and 1 / 4 gives 0.2500000000000000, trailing zeros kept.
                    result.setObject(dd.divide(DD, 16, BigDecimal.ROUND_HALF_UP), Variant.VT_BIGDECIMAL);
                    break;
            }
        }
    }

    @Override
    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // Works in double with no type checks, e.g. 7.5 % 2 gives 1.5. A zero right raises Div0,
        // as divide does.
        if (right.doubleValue() == 0)
            ExprErr.goError(ExprErr.Div0, null);
        // Digits beyond double precision are lost here, and the remainder takes the sign of the
        // left operand, e.g. -7 % 2 gives -1.0.
        double db = left.doubleValue() % right.doubleValue();
        // BigDecimal.valueOf goes through the double's canonical string, so -1.0 becomes -1.0 with
        // scale one.
        result.setObject(BigDecimal.valueOf(db), Variant.VT_BIGDECIMAL);
    }

    @Override
    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // and, or and xor always throw BadValue with the localized message, because no logical
        // operation is defined for BigDecimal here.
        ExprErr.goError(ExprErr.BadValue,
            ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
            ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
            ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
    }

}
