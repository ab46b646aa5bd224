/*
 * Defines how a null left operand combines with a right operand. Arithmetic treats null as zero,
 * giving BigDecimal 0.0, the right operand, or its negation. mod and and give null, or gives
 * right, and xor gives a boolean.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarNull extends VarBase {
    VarNull() {
    }

    /**
     * null + null gives BigDecimal 0.0 (scale 1, from valueOf(0.0)); null + x copies x.
     */
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        if (right.isNull()) {
            result.setBigDecimal(BigDecimal.valueOf(0.0D));
        } else {
            result.setVariant(right);
        }

    }

    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        if (right.isNull()) {
            result.setBigDecimal(BigDecimal.valueOf(0.0D));
        } else {
            // null - x is the negation of x, written into result by right.negate.
            right.negate(result);
        }

    }

    /**
     * Always zero, even when right is null.
     */
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        result.setBigDecimal(BigDecimal.valueOf(0.0D));
    }

    /**
     * Dividing null by null raises Div0; null divided by anything else gives 0.0.
     */
    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        if (right.isNull()) {
            ExprErr.goError(ExprErr.Div0, null);
        } else {
            result.setBigDecimal(BigDecimal.valueOf(0.0D));
        }

    }

    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        result.setVariant(Variant.nullVariant);
    }

    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        result.setVariant(Variant.nullVariant);
    }

    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        result.setVariant(right);
    }

    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // True exactly when right's type code is not VT_NULL, so null xor null is false.
        result.setBoolean(right.getVt() != Variant.VT_NULL);
    }
}
