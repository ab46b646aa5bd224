/*
 * Implements the operator table for a Variant tagged VT_ERROR. Every binary operation, whatever
 * the right operand, reports BadValue through ExprErr with the localized message under key
 * Variant_4. None of them reads the operands or writes to result, so an error value on the left
 * side never produces a computed value.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarError extends VarBase {
    /**
     * {@inheritDoc}
     *
     * @param left   {@inheritDoc}
     * @param right  {@inheritDoc}
     * @param result {@inheritDoc}
     */
    @Override
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // The other seven overrides below repeat this exact call, so changing the error code or
        // message key means editing all eight.
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持VT_ERROR数据类型的运算", "Variant_4", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
                ResManager.loadKDString("不支持VT_ERROR数据类型的运算", "Variant_4", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
                ResManager.loadKDString("不支持VT_ERROR数据类型的运算", "Variant_4", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
                ResManager.loadKDString("不支持VT_ERROR数据类型的运算", "Variant_4", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
                ResManager.loadKDString("不支持VT_ERROR数据类型的运算", "Variant_4", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
                ResManager.loadKDString("不支持VT_ERROR数据类型的运算", "Variant_4", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
                ResManager.loadKDString("不支持VT_ERROR数据类型的运算", "Variant_4", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue,
                ResManager.loadKDString("不支持VT_ERROR数据类型的运算", "Variant_4", "sihc-soehrr-common", new Object[0]));
    }
}
