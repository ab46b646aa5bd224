/*
 * Rejects every operator for a left operand of this type. Each of the eight methods raises an
 * ExprErr BadValue error with the localized unknown-type message under key Variant_5, whatever
 * right is, and none of them writes result.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * Every path ends in goError, so nothing about right, including null, changes the outcome.
 */
class VarObject extends VarBase {
    VarObject() {
    }

    /**
     * The message key Variant_5 differs from the key Variant_0 used by the Long handler, so errors
     * from this class can be told apart.
     */
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持未知数据类型的运算", "Variant_5", "sihc-soehrr-common", new Object[0]));
    }

    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持未知数据类型的运算", "Variant_5", "sihc-soehrr-common", new Object[0]));
    }

    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持未知数据类型的运算", "Variant_5", "sihc-soehrr-common", new Object[0]));
    }

    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持未知数据类型的运算", "Variant_5", "sihc-soehrr-common", new Object[0]));
    }

    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持未知数据类型的运算", "Variant_5", "sihc-soehrr-common", new Object[0]));
    }

    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持未知数据类型的运算", "Variant_5", "sihc-soehrr-common", new Object[0]));
    }

    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持未知数据类型的运算", "Variant_5", "sihc-soehrr-common", new Object[0]));
    }

    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持未知数据类型的运算", "Variant_5", "sihc-soehrr-common", new Object[0]));
    }
}
