package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;
import kd.sdk.sihc.soehrr.common.util.HrrStrUtil;

/**
 * Class representing a VT_BSTR variant supporting operators.
 * 
 */

class VarString extends VarBase {

	/**
	 * Adds this variant to another, storing the result in the third.
	 * 
	 * @param left
	 *            Variant representing a VT_BSTR.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		Variant vleft = new Variant();
		Variant vright = new Variant();
		// Numeric conversion is tried first, so "1" + "2" gives the number 3, not "12"; because of
		// the short-circuit, right.isNumeric is not called when the left side fails.
		if (left.isNumeric(vleft) && right.isNumeric(vright)) {
			result.setVariant(vleft.add(vright));
		} else if (right.getVt() == Variant.VT_STRING) {
			// Two strings that are not both numeric are joined as they stand, so "ab" + "1" gives
			// "ab1".
			result.setObject(((String) left.getValue()).concat((String) right.getValue()), Variant.VT_STRING);
		} else {
			// Any other right type is joined through its toString form, and the result is always
			// code 11.
			result.setObject(((String) left.getValue()).concat(right.toString()), Variant.VT_STRING);
		}
	}

	/**
	 * Subtracts a variant from this one, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_BSTR.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		Variant vleft = new Variant();
		Variant vright = new Variant();
		if (left.isNumeric(vleft) && right.isNumeric(vright)) {
			// As in add, "5" - "2" is numeric and gives 3; subtraction becomes text removal only
			// when conversion fails.
			result.setVariant(vleft.subtract(vright));
		} else if (right.getVt() == Variant.VT_STRING) {
			// The right text is replaced with the empty string inside the left, so "abc" minus "b"
			// gives "ac"; the result is always code 11.
			result.setObject(HrrStrUtil.replace((String) left.getValue(), (String) right.getValue(), ""),
					Variant.VT_STRING);
		} else {
			result.setObject(HrrStrUtil.replace((String) left.getValue(), right.toString(), ""), Variant.VT_STRING);
		}
	}

	/**
	 * Multiplies this variant to another, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_BSTR.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		Variant vleft = new Variant();
		Variant vright = new Variant();
		// Multiplication has no text meaning, so both sides must convert to numbers: "2" * "3"
		// gives 6, while "a" * 2 raises error 64.
		if (left.isNumeric(vleft) && right.isNumeric(vright)) {
			result.setVariant(vleft.multiply(vright));
		} else {
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
		}
	}

	/**
	 * Divides this variant by another, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_BSTR.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		Variant vleft = new Variant();
		Variant vright = new Variant();
		// Only numeric text can be divided; an operand that fails to convert raises error 64.
		if (left.isNumeric(vleft) && right.isNumeric(vright)) {
			result.setVariant(vleft.divide(vright));
		} else {
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
		}
	}

	/**
	 * Modulo divides this variant by another, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_BSTR.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		Variant vleft = new Variant();
		Variant vright = new Variant();
		// The same convert-or-fail rule covers mod and the bitwise operators below, so "7" mod "3"
		// is numeric while any non-numeric text raises error 64.
		if (left.isNumeric(vleft) && right.isNumeric(vright)) {
			result.setVariant(vleft.mod(vright));
		} else {
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
		}
	}

	/**
	 * Performs a bitwise AND of this variant with another, storing the result
	 * in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_BSTR.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		Variant vleft = new Variant();
		Variant vright = new Variant();
		if (left.isNumeric(vleft) && right.isNumeric(vright)) {
			result.setVariant(vleft.and(vright));
		} else {
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
		}
	}

	/**
	 * Performs a bitwise OR of this variant with another, storing the result in
	 * a third.
	 * 
	 * @param left
	 *            Variant representing a VT_BSTR.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		Variant vleft = new Variant();
		Variant vright = new Variant();
		if (left.isNumeric(vleft) && right.isNumeric(vright)) {
			result.setVariant(vleft.or(vright));
		} else {
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
		}
	}

	/**
	 * Performs a bitwise Exclusive-OR of this variant with another, storing the
	 * result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_BSTR.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		Variant vleft = new Variant();
		Variant vright = new Variant();
		if (left.isNumeric(vleft) && right.isNumeric(vright)) {
			result.setVariant(vleft.xor(vright));
		} else {
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
		}
	}
}
