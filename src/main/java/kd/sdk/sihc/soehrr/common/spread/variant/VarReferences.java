/*
 * Handles a left operand that points to another variant. Each operator fetches that variant with
 * getVariant and applies the same operation to it, passing right and result through unchanged. The
 * fetched value's own type therefore decides the outcome.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarReferences extends VarBase {
    VarReferences() {
    }

    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // Right is passed through as given and is not resolved here.
        left.getVariant().add(right, result);
    }

    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        left.getVariant().subtract(right, result);
    }

    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        left.getVariant().multiply(right, result);
    }

    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // Division is delegated like the other operators, so its zero and null handling is
        // whatever the fetched value's type defines.
        left.getVariant().divide(right, result);
    }

    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        left.getVariant().mod(right, result);
    }

    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        left.getVariant().and(right, result);
    }

    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        left.getVariant().or(right, result);
    }

    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        left.getVariant().xor(right, result);
    }
}
