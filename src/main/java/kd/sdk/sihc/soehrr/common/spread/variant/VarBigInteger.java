/*
 * Implements the binary operators for a Variant whose left value is a BigInteger, choosing a path
 * from the right operand's type code. Float and double right operands send the left value,
 * narrowed to float or double, to the matching Util helper. Decimal right operands widen the left
 * value to BigDecimal for add, subtract, multiply and divide. mod converts both sides to double
 * for a decimal divisor, and the bitwise methods truncate the decimal to a BigInteger. BigInteger
 * operands and the remaining scalar codes use BigInteger arithmetic, while currency, error and
 * object operands raise a BadValue error through ExprErr.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * Each method writes its outcome into the caller-supplied result Variant instead of returning it,
 * and assumes left.getValue() holds a BigInteger; any other value makes the cast throw
 * ClassCastException.
 */
class VarBigInteger extends VarBase {

    @Override
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        // Right operands whose type code is VT_ARRAY or higher skip the switch entirely, so result
        // keeps whatever it held before the call; the same guard opens every method here.
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_FLOAT:
                    // floatValue loses low digits beyond float precision and yields infinity for
                    // magnitudes above Float.MAX_VALUE, before Util.add ever sees the value.
                    Util.add(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case Variant.VT_DOUBLE:
                    Util.add(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // Exact addition, with the scale taken from the decimal because the widened
                    // integer has scale zero: 12 plus 0.50 gives 12.50, tagged VT_BIGDECIMAL.
                    result.setObject(((BigDecimal) right.getValue()).add(new BigDecimal(((BigInteger) left.getValue()))), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_BIGINTEGER:
                    // The operands are in swapped order, but addition is commutative, so the sum
                    // equals left plus right.
                    result.setObject(((BigInteger) right.getValue()).add(((BigInteger) left.getValue())), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // Any other code below VT_ARRAY is converted with toBigInteger, and the result
                    // is always tagged VT_BIGINTEGER rather than taking the right operand's type.
                    result.setObject(((BigInteger) left.getValue()).add(right.toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
            }
        }
    }

    @Override
    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_FLOAT:
                    Util.subtract(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case Variant.VT_DOUBLE:
                    Util.subtract(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // Order matters here, so the left value is widened first and the decimal is
                    // subtracted from it: 5 minus 1.25 gives 3.75.
                    result.setObject(new BigDecimal(((BigInteger) left.getValue())).subtract((BigDecimal) right.getValue()), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_BIGINTEGER:
                    // Unlike add, the operands keep left-minus-right order: 3 minus 10 gives -7.
                    result.setObject(((BigInteger) left.getValue()).subtract(((BigInteger) right.getValue())), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger) left.getValue()).subtract(right.toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
            }
        }
    }

    @Override
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_FLOAT:
                    Util.multiply(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case Variant.VT_DOUBLE:
                    Util.multiply(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // The product's scale is the decimal's scale plus zero: 3 times 1.25 gives
                    // 3.75.
                    result.setObject(((BigDecimal) right.getValue()).multiply(new BigDecimal(((BigInteger) left.getValue()))), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_BIGINTEGER:
                    result.setObject(((BigInteger) right.getValue()).multiply(((BigInteger) left.getValue())), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger) left.getValue()).multiply(right.toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
            }
        }
    }

    @Override
    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_FLOAT:
                    Util.divide(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case Variant.VT_DOUBLE:
                    Util.divide(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                // For example, 10 divided by 3.00 keeps scale 2 and gives 3.33, while 10 divided
                // by 4 (scale 0) gives 2.5, which rounds to 3. A zero divisor makes
                // BigDecimal.divide throw ArithmeticException.
                case Variant.VT_BIGDECIMAL:
                    // keeps the scale of the decimal operand, rounding half up
                    result.setObject(new BigDecimal(((BigInteger) left.getValue())).divide((BigDecimal) right.getValue(), ((BigDecimal) right.getValue()).scale(), BigDecimal.ROUND_HALF_UP), Variant.VT_BIGDECIMAL);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger division truncates toward zero, so 7/2 gives 3 and -7/2 gives -3.
                    // A zero divisor throws ArithmeticException.
                    result.setObject(((BigInteger) left.getValue()).divide((BigInteger) right.getValue()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // The same truncating division runs after toBigInteger, so a right value that
                    // converts to zero throws ArithmeticException.
                    result.setObject(((BigInteger) left.getValue()).divide(right.toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
            }
        }
    }

    @Override
    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_FLOAT:
                    Util.mod(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case Variant.VT_DOUBLE:
                    Util.mod(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // BigInteger.mod always returns a non-negative value, so -7 mod 3 gives 2. It
                    // throws ArithmeticException when the modulus is zero or negative.
                    result.setObject(((BigInteger) left.getValue()).mod((BigInteger) right.getValue()), Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // Both sides become doubles, so a fractional divisor such as 2.5 is kept, but
                    // integers beyond double precision lose low digits.
                    Util.mod(((BigInteger) left.getValue()).doubleValue(), ((BigDecimal) right.getValue()).doubleValue(), result);
                    break;
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    // The converted value follows the same mod rule: the result is non-negative
                    // and a modulus that is zero or negative throws.
                    result.setObject(((BigInteger) left.getValue()).mod(right.toBigInteger()), Variant.VT_BIGINTEGER);
                    break;
            }
        }
    }

    @Override
    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_FLOAT:
                    Util.and(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case Variant.VT_DOUBLE:
                    Util.and(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // This is a bitwise AND on two's-complement values, so negative numbers act
                    // sign-extended: -1 AND 6 gives 6.
                    result.setObject(((BigInteger) right.getValue()).and((BigInteger) left.getValue()),Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // toBigInteger drops the decimal's fraction before the bitwise step: 6 AND 3.9
                    // becomes 6 AND 3, giving 2.
                    result.setObject(((BigInteger) left.getValue()).and(((BigDecimal) right.getValue()).toBigInteger()),Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger)left.getValue()).and(right.toBigInteger()),Variant.VT_BIGINTEGER);
                    break;
            }
        }

    }

    @Override
    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_FLOAT:
                    Util.or(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case Variant.VT_DOUBLE:
                    Util.or(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case Variant.VT_BIGINTEGER:
                    result.setObject(((BigInteger)right.getValue()).or((BigInteger) left.getValue()),Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // The fraction is truncated here too: 6 OR 1.7 becomes 6 OR 1, giving 7.
                    result.setObject(((BigInteger)left.getValue()).or(((BigDecimal)right.getValue()).toBigInteger()),Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger)left.getValue()).or(right.toBigInteger()),Variant.VT_BIGINTEGER);
                    break;
            }
        }
    }

    @Override
    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < Variant.VT_ARRAY) {
            switch (right.getVt()) {
                case Variant.VT_FLOAT:
                    Util.xor(((BigInteger) left.getValue()).floatValue(), ((Float) right.getValue()), result);
                    break;
                case Variant.VT_DOUBLE:
                    Util.xor(((BigInteger) left.getValue()).doubleValue(), ((Double) right.getValue()), result);
                    break;
                case Variant.VT_BIGINTEGER:
                    result.setObject(((BigInteger) right.getValue()).xor((BigInteger) left.getValue()),Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BIGDECIMAL:
                    // 6 XOR 3.2 becomes 6 XOR 3, giving 5.
                    result.setObject(((BigInteger)left.getValue()).xor(((BigDecimal)right.getValue()).toBigInteger()),Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_CURRENCY:
                case Variant.VT_ERROR:
                case Variant.VT_OBJECT:
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
                    break;
                default:
                    result.setObject(((BigInteger)left.getValue()).xor(right.toBigInteger()),Variant.VT_BIGINTEGER);
                    break;
            }
        }
    }
}
