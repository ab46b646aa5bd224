package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * Class representing a VT_I2 variant supporting operators.
 * 
 */

class VarShort extends VarBase {

	/**
	 * Adds this variant to another, storing the result in the third.
	 * 
	 * @param left
	 *            Variant representing a VT_I2.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		// The Short is widened to int before each operation, so a value such as -3 stays -3 and
		// the work is done at int width or wider, never at short width.
		int leftval = ((Short) left.getValue()).shortValue();
		// Right-hand type codes of 512 and above return at once and leave result untouched; no
		// error is raised for them.
		if (right.getVt() >= 512)
			return;
		switch (right.getVt()) {
		default:
			// Any type code not listed below raises error 64 through ExprErr.
			ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case 7:
			Util.add(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case 8: {
			// The Boolean is turned into an int first so that it takes part as a number.
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.add(leftval, rightval, result);
		}
			break;
		case 9:
			// Code 9 holds a BigInteger, so the sum stays exact at any size and keeps code 9.
			result.setObject(((BigInteger) right.getValue()).add(BigInteger.valueOf(leftval)), 9);
			break;

		case 10:
			// BigDecimal.valueOf gives the short a scale of zero, so 5 plus 1.25 gives 6.25 with
			// the right operand's scale.
			result.setObject(((BigDecimal) right.getValue()).add(java.math.BigDecimal.valueOf(leftval)), 10);
			break;
		case 11: {
			// Code 11 text is parsed as a decimal, so "1.5" plus 2 yields 3.5 stored as code 10;
			// text that is not a number makes the constructor throw NumberFormatException.
			BigDecimal bd = new BigDecimal((String) right.getValue());
			result.setObject(bd.add(java.math.BigDecimal.valueOf(leftval)), 10);
		}
			break;
		case 12:
			// A date takes part as its millisecond count from getTime, so 10 plus a date yields
			// that count plus 10 rather than a date.
			Util.add(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case 13:
			Util.add(leftval, right.longValue(), result);
			break;
		// Code 15 wraps another Variant, which is unwrapped and dispatched again with the same
		// left operand.
		case 15: {
			left.add((Variant) right.getValue(), result);
		}
			break;

		}
	}

	/**
	 * Subtracts a variant from this one, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_I2.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		int leftval = ((Short) left.getValue()).shortValue();
		if (right.getVt() >= 512)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case 7:
			Util.subtract(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case 8: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.subtract(leftval, rightval, result);
		}
			break;
		case 9:
			// Operand order matters here: the short is the minuend, so 2 minus a BigInteger 5
			// gives -3.
			result.setObject(BigInteger.valueOf(leftval).subtract((BigInteger) right.getValue()), 9);
			break;

		case 10:
			result.setObject(BigDecimal.valueOf(leftval).subtract((BigDecimal) right.getValue()), 10);
			break;
		case 11: {
			BigDecimal bd = new BigDecimal((String) right.getValue());
			result.setObject(BigDecimal.valueOf(leftval).subtract(bd), 10);
		}
			break;
		case 12:
			Util.subtract(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case 13:
			Util.subtract(leftval, right.longValue(), result);
			break;
		case 15: {
			left.subtract((Variant) right.getValue(), result);
		}
			break;

		}
	}

	/**
	 * Multiplies this variant to another, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_I2.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		int leftval = ((Short) left.getValue()).shortValue();
		if (right.getVt() >= 512)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case 7:
			Util.multiply(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case 8: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.multiply(leftval, rightval, result);
		}
			break;
		case 9:
			result.setObject(BigInteger.valueOf(leftval).multiply((BigInteger) right.getValue()), 9);
			break;

		case 10:
			result.setObject(BigDecimal.valueOf(leftval).multiply((BigDecimal) right.getValue()), 10);
			break;
		case 11: {
			BigDecimal bd = new BigDecimal((String) right.getValue());
			// The product takes the scale of the parsed text, so 3 times "1.50" gives 4.50.
			result.setObject(BigDecimal.valueOf(leftval).multiply(bd), 10);
		}
			break;
		case 12:
			Util.multiply(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case 13:
			Util.multiply(leftval, right.longValue(), result);
			break;
		case 15: {
			left.multiply((Variant) right.getValue(), result);
		}
			break;

		}
	}

	/**
	 * Division of a VT_I2 operand is not handled here; the result is left
	 * unchanged.
	 * 
	 * @param left
	 *            Variant representing a VT_I2.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
	}

	/**
	 * Modulo divides this variant by another, storing the result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_I2.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		int leftval = ((Short) left.getValue()).shortValue();
		if (right.getVt() >= 512)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case 7:
			Util.mod(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case 8: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.mod(leftval, rightval, result);
		}
			break;
		case 9:
			// The remainder takes the sign of the short, so -7 with divisor 3 gives -1; a zero
			// divisor makes BigInteger throw ArithmeticException.
			result.setObject(java.math.BigInteger.valueOf(leftval).remainder((BigInteger) right.getValue()), 9);
			break;
		case 10:
			// Unlike add, a BigDecimal divisor is read through doubleValue, so its exact digits
			// may be rounded before the modulo.
			Util.mod(leftval, right.doubleValue(), result);
			break;
		case 11: {
			// a string operand is only accepted if it converts to a number
			Variant vright = new Variant();
			if (right.isNumeric(vright)) {
				mod(left, vright, result);
			} else {
				ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			}
		}
			break;
		case 12:
			Util.mod(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case 13:
			Util.mod(leftval, right.longValue(), result);
			break;
		case 15: {
			left.mod((Variant) right.getValue(), result);
		}
			break;
		}
	}

	/**
	 * Performs a bitwise AND of this variant with another, storing the result
	 * in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_I2.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		int leftval = ((Short) left.getValue()).shortValue();
		if (right.getVt() >= 512)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case 7:
			Util.and(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case 8: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.and(leftval, rightval, result);
		}
			break;
		case 9:
			// BigInteger bitwise operations use two's complement with sign extension, so a short
			// of -1 ANDed with 12 gives 12.
			result.setObject((BigInteger.valueOf(leftval)).and(((BigInteger) right.getValue())), 9);
			break;
		case 10:
			// toBigInteger drops the fraction before the bitwise step, so 6 AND 3.9 becomes 6 AND
			// 3, giving 2 as code 9.
			result.setObject((BigInteger.valueOf(leftval)).and(((BigDecimal) right.getValue()).toBigInteger()),
					9);
			break;
		case 11:
			// The text must be an integer here; "3.5" or letters make the BigInteger constructor
			// throw NumberFormatException, although add accepts decimal text.
			result.setObject((BigInteger.valueOf(leftval)).and(new BigInteger((String) right.getValue())), 9);
			break;
		case 12:
			Util.and(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case 13:
			Util.and(leftval, right.longValue(), result);
			break;
		case 15: {
			left.and((Variant) right.getValue(), result);
		}
			break;
		}
	}

	/**
	 * Performs a bitwise OR of this variant with another, storing the result in
	 * a third.
	 * 
	 * @param left
	 *            Variant representing a VT_I2.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		int leftval = ((Short) left.getValue()).shortValue();
		if (right.getVt() >= 512)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case 7:
			Util.or(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case 8: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.or(leftval, rightval, result);
		}
			break;
		case 9:
			result.setObject((BigInteger.valueOf(leftval)).or(((BigInteger) right.getValue())), 9);
			break;
		case 10:
			// The fraction is dropped as in and, so 4 OR 1.7 becomes 4 OR 1, giving 5.
			result.setObject((BigInteger.valueOf(leftval)).or(((BigDecimal) right.getValue()).toBigInteger()),
					9);
			break;
		case 11:
			result.setObject((BigInteger.valueOf(leftval)).or(new BigInteger((String) right.getValue())), 9);
			break;
		case 12:
			Util.or(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case 13:
			Util.or(leftval, right.longValue(), result);
			break;
		case 15: {
			left.or((Variant) right.getValue(), result);
		}
			break;
		}
	}

	/**
	 * Performs a bitwise Exclusive-OR of this variant with another, storing the
	 * result in a third.
	 * 
	 * @param left
	 *            Variant representing a VT_I2.
	 * @param right
	 *            Variant of any type other than VT_NULL, VT_EMPTY.
	 * @param result
	 *            Variant which will receive the result.
	 * @throws SyntaxErrorException
	 */
	protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
		int leftval = ((Short) left.getValue()).shortValue();
		if (right.getVt() >= 512)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(64L, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case 7:
			Util.xor(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case 8: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.xor(leftval, rightval, result);
		}
			break;
		case 9:
			result.setObject((BigInteger.valueOf(leftval)).xor(((BigInteger) right.getValue())), 9);
			break;
		case 10:
			// The fraction is dropped as in and, so 6 XOR 3.9 becomes 6 XOR 3, giving 5.
			result.setObject((BigInteger.valueOf(leftval)).xor(((BigDecimal) right.getValue()).toBigInteger()),
					9);
			break;
		case 11:
			result.setObject((BigInteger.valueOf(leftval)).xor(new BigInteger((String) right.getValue())), 9);
			break;
		case 12:
			Util.xor(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case 13:
			Util.xor(leftval, right.longValue(), result);
			break;
		case 15: {
			left.xor((Variant) right.getValue(), result);
		}
			break;
		}
	}
}
