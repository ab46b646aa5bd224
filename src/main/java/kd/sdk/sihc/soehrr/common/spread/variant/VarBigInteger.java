package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * Arithmetic and bitwise operators whose left operand holds a BigInteger, one case per
 * right-operand type code. Codes 5, 6, 9 and 10 are read as Float, Double, BigInteger and
 * BigDecimal. Codes 14, 16 and 17 are rejected, and any other code is converted with
 * toBigInteger().
 */
class VarBigInteger extends VarBase {

    @Override
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        // Only type codes below 512 are handled; for any higher code the method returns with
        // result left as it was.
        if (right.getVt() < 512) {
            switch (right.getVt()) {
                case 5:
                    // BigInteger.floatValue() gives Float.POSITIVE_INFINITY or NEGATIVE_INFINITY
                    // once the value is beyond float range, so very large integers reach Util as
                    // infinities.
                    Util.add(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case 6:
                    Util.add(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case 10:
                    // The integer is widened to a BigDecimal, so the sum is exact and typed 10;
                    // e.g. 5 + 1.25 gives 1.25 + 5 = 6.25.
                    result.setObject(((BigDecimal) right.getValue()).add(new BigDecimal(((BigInteger) left.getValue()))), 10);
                    break;
                case 9:
                    result.setObject(((BigInteger) right.getValue()).add(((BigInteger) left.getValue())), 9);
                    break;
                case 14:
                case 16:
                case 17:
                    // Codes 14, 16 and 17 are reported as error 64 with the localized "unsupported
                    // type" text instead of being coerced.
                    ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // Any other right-hand type is first converted with toBigInteger() and the
                    // result stays type 9.
                    result.setObject(((BigInteger) left.getValue()).add(right.toBigInteger()), 9);
                    break;
            }
        }
    }

    @Override
    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < 512) {
            switch (right.getVt()) {
                case 5:
                    Util.subtract(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case 6:
                    Util.subtract(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case 10:
                    result.setObject(new BigDecimal(((BigInteger) left.getValue())).subtract((BigDecimal) right.getValue()), 10);
                    break;
                case 9:
                    // BigInteger arithmetic cannot overflow, so a result of type 9 keeps every
                    // digit.
                    result.setObject(((BigInteger) left.getValue()).subtract(((BigInteger) right.getValue())), 9);
                    break;
                case 14:
                case 16:
                case 17:
                    ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger) left.getValue()).subtract(right.toBigInteger()), 9);
                    break;
            }
        }
    }

    @Override
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < 512) {
            switch (right.getVt()) {
                case 5:
                    Util.multiply(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case 6:
                    Util.multiply(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case 10:
                    result.setObject(((BigDecimal) right.getValue()).multiply(new BigDecimal(((BigInteger) left.getValue()))), 10);
                    break;
                case 9:
                    result.setObject(((BigInteger) right.getValue()).multiply(((BigInteger) left.getValue())), 9);
                    break;
                case 14:
                case 16:
                case 17:
                    ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger) left.getValue()).multiply(right.toBigInteger()), 9);
                    break;
            }
        }
    }

    @Override
    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < 512) {
            switch (right.getVt()) {
                case 5:
                    Util.divide(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case 6:
                    Util.divide(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                // The quotient takes the divisor's scale, so precision depends on how the decimal
                // was written: 7 / 2.00 gives 3.50, 7 / 2 gives 4 and 7 / 3 gives 2.
                case 10:
                    // keeps the scale of the decimal operand, rounding half up
                    result.setObject(new BigDecimal(((BigInteger) left.getValue())).divide((BigDecimal) right.getValue(), ((BigDecimal) right.getValue()).scale(), 4), 10);
                    break;
                case 9:
                    // BigInteger.divide truncates toward zero (-7 / 2 gives -3) and throws
                    // ArithmeticException on a zero divisor.
                    result.setObject(((BigInteger) left.getValue()).divide((BigInteger) right.getValue()), 9);
                    break;
                case 14:
                case 16:
                case 17:
                    ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // The converted divisor follows the same truncating division, with the same
                    // exception on zero.
                    result.setObject(((BigInteger) left.getValue()).divide(right.toBigInteger()), 9);
                    break;
            }
        }
    }

    @Override
    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < 512) {
            switch (right.getVt()) {
                case 5:
                    Util.mod(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case 6:
                    Util.mod(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case 9:
                    // BigInteger.mod never returns a negative value (-7 mod 3 gives 2) and throws
                    // ArithmeticException when the modulus is zero or negative.
                    result.setObject(((BigInteger) left.getValue()).mod((BigInteger) right.getValue()), 9);
                    break;
                case 10:
                    // A decimal modulus is handled in double arithmetic, so digits beyond double
                    // precision on either side are lost.
                    Util.mod(((BigInteger) left.getValue()).doubleValue(), ((BigDecimal) right.getValue()).doubleValue(), result);
                    break;
                case 14:
                case 16:
                case 17:
                    ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // The converted value must be positive, otherwise BigInteger.mod throws
                    // ArithmeticException.
                    result.setObject(((BigInteger) left.getValue()).mod(right.toBigInteger()), 9);
                    break;
            }
        }
    }

    @Override
    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < 512) {
            switch (right.getVt()) {
                case 5:
                    Util.and(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case 6:
                    Util.and(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case 9:
                    result.setObject(((BigInteger) right.getValue()).and((BigInteger) left.getValue()),9);
                    break;
                case 10:
                    // toBigInteger() drops the fraction before the bitwise step, so 6 AND 3.9 is
                    // computed as 6 AND 3 = 2.
                    result.setObject(((BigInteger) left.getValue()).and(((BigDecimal) right.getValue()).toBigInteger()),9);
                    break;
                case 14:
                case 16:
                case 17:
                    ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger)left.getValue()).and(right.toBigInteger()),9);
                    break;
            }
        }

    }

    @Override
    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < 512) {
            switch (right.getVt()) {
                case 5:
                    Util.or(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case 6:
                    Util.or(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case 9:
                    result.setObject(((BigInteger)right.getValue()).or((BigInteger) left.getValue()),9);
                    break;
                case 10:
                    // As with AND, the decimal's fraction is discarded before combining the bits;
                    // the result is always type 9.
                    result.setObject(((BigInteger)left.getValue()).or(((BigDecimal)right.getValue()).toBigInteger()),9);
                    break;
                case 14:
                case 16:
                case 17:
                    ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger)left.getValue()).or(right.toBigInteger()),9);
                    break;
            }
        }
    }

    @Override
    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < 512) {
            switch (right.getVt()) {
                case 5:
                    Util.xor(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case 6:
                    Util.xor(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case 9:
                    result.setObject(((BigInteger) right.getValue()).xor((BigInteger) left.getValue()),9);
                    break;
                case 10:
                    // Fraction dropped first, so 5 XOR 1.7 is computed as 5 XOR 1 = 4.
                    result.setObject(((BigInteger)left.getValue()).xor(((BigDecimal)right.getValue()).toBigInteger()),9);
                    break;
                case 14:
                case 16:
                case 17:
                    ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger)left.getValue()).xor(right.toBigInteger()),9);
                    break;
            }
        }
    }
}
