package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * Class representing a VT_VARIANT variant supporting operators.
 * 
 */

class VarVariant extends VarBase {

	/**
	 * Adds this variant to another, storing the result in the third.
	 * 
	 * @param left
	 *            Variant representing a VT_VARIANT.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		((Variant) left.getValue()).add(right, result);
	}

	/**
	 * Subtracts a variant from this one, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_VARIANT.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		((Variant) left.getValue()).subtract(right, result);
	}

	/**
	 * Multiplies this variant to another, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_VARIANT.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		((Variant) left.getValue()).multiply(right, result);
	}

	/**
	 * Divides this variant by another, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_VARIANT.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		((Variant) left.getValue()).divide(right, result);
	}

	/**
	 * Modulo divides this variant by another, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_VARIANT.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		((Variant) left.getValue()).mod(right, result);
	}

	/**
	 * Performs a bitwise AND of this variant with another, storing the result
	 * in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_VARIANT.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		((Variant) left.getValue()).and(right, result);
	}

	/**
	 * Performs a bitwise OR of this variant with another, storing the result in
	 * a third.
	 * 
	 * @param left
	 *            Variant representing a VT_VARIANT.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		((Variant) left.getValue()).or(right, result);
	}

	/**
	 * Performs a bitwise Exclusive-OR of this variant with another, storing the
	 * result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_VARIANT.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		((Variant) left.getValue()).xor(right, result);
	}
}
