/*
 * Abstract set of binary operators for the variant type. Each operator takes a left and a right
 * operand, writes its outcome into result instead of returning it, and raises SyntaxErrorException
 * on failure. VarBigDecimal is one implementation, and it treats left as a BigDecimal.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * 功能描述：变量基本
 */
abstract class VarBase {
    protected abstract void add(Variant left, Variant right, Variant result) throws SyntaxErrorException;

    protected abstract void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException;

    protected abstract void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException;

    protected abstract void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException;

    protected abstract void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException;

    protected abstract void and(Variant left, Variant right, Variant result) throws SyntaxErrorException;

    protected abstract void or(Variant left, Variant right, Variant result) throws SyntaxErrorException;

    protected abstract void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException;

}
