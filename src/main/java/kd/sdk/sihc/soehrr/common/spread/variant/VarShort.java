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
		if (right.getVt() >= Variant.VT_ARRAY)
			return;
		switch (right.getVt()) {
		default:
			// Any type code not listed below raises error 64 through ExprErr.
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case Variant.VT_CHARACTER:
			Util.add(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case Variant.VT_BOOLEAN: {
			// The Boolean is turned into an int first so that it takes part as a number.
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.add(leftval, rightval, result);
		}
			break;
		case Variant.VT_BIGINTEGER:
			// Code 9 holds a BigInteger, so the sum stays exact at any size and keeps code 9.
			result.setObject(((BigInteger) right.getValue()).add(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
			break;

		case Variant.VT_BIGDECIMAL:
			// BigDecimal.valueOf gives the short a scale of zero, so 5 plus 1.25 gives 6.25 with
			// the right operand's scale.
			result.setObject(((BigDecimal) right.getValue()).add(java.math.BigDecimal.valueOf(leftval)), Variant.VT_BIGDECIMAL);
			break;
		case Variant.VT_STRING: {
			// Code 11 text is parsed as a decimal, so "1.5" plus 2 yields 3.5 stored as code 10;
			// text that is not a number makes the constructor throw NumberFormatException.
			BigDecimal bd = new BigDecimal((String) right.getValue());
			result.setObject(bd.add(java.math.BigDecimal.valueOf(leftval)), Variant.VT_BIGDECIMAL);
		}
			break;
		case Variant.VT_DATE:
			// A date takes part as its millisecond count from getTime, so 10 plus a date yields
			// that count plus 10 rather than a date.
			Util.add(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case Variant.VT_CALENDAR:
			Util.add(leftval, right.longValue(), result);
			break;
		// Code 15 wraps another Variant, which is unwrapped and dispatched again with the same
		// left operand.
		case Variant.VT_VARIANT: {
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
		if (right.getVt() >= Variant.VT_ARRAY)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case Variant.VT_CHARACTER:
			Util.subtract(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case Variant.VT_BOOLEAN: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.subtract(leftval, rightval, result);
		}
			break;
		case Variant.VT_BIGINTEGER:
			// Operand order matters here: the short is the minuend, so 2 minus a BigInteger 5
			// gives -3.
			result.setObject(BigInteger.valueOf(leftval).subtract((BigInteger) right.getValue()), Variant.VT_BIGINTEGER);
			break;

		case Variant.VT_BIGDECIMAL:
			result.setObject(BigDecimal.valueOf(leftval).subtract((BigDecimal) right.getValue()), Variant.VT_BIGDECIMAL);
			break;
		case Variant.VT_STRING: {
			BigDecimal bd = new BigDecimal((String) right.getValue());
			result.setObject(BigDecimal.valueOf(leftval).subtract(bd), Variant.VT_BIGDECIMAL);
		}
			break;
		case Variant.VT_DATE:
			Util.subtract(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case Variant.VT_CALENDAR:
			Util.subtract(leftval, right.longValue(), result);
			break;
		case Variant.VT_VARIANT: {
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
		if (right.getVt() >= Variant.VT_ARRAY)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case Variant.VT_CHARACTER:
			Util.multiply(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case Variant.VT_BOOLEAN: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.multiply(leftval, rightval, result);
		}
			break;
		case Variant.VT_BIGINTEGER:
			result.setObject(BigInteger.valueOf(leftval).multiply((BigInteger) right.getValue()), Variant.VT_BIGINTEGER);
			break;

		case Variant.VT_BIGDECIMAL:
			result.setObject(BigDecimal.valueOf(leftval).multiply((BigDecimal) right.getValue()), Variant.VT_BIGDECIMAL);
			break;
		case Variant.VT_STRING: {
			BigDecimal bd = new BigDecimal((String) right.getValue());
			// The product takes the scale of the parsed text, so 3 times "1.50" gives 4.50.
			result.setObject(BigDecimal.valueOf(leftval).multiply(bd), Variant.VT_BIGDECIMAL);
		}
			break;
		case Variant.VT_DATE:
			Util.multiply(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case Variant.VT_CALENDAR:
			Util.multiply(leftval, right.longValue(), result);
			break;
		case Variant.VT_VARIANT: {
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
		if (right.getVt() >= Variant.VT_ARRAY)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case Variant.VT_CHARACTER:
			Util.mod(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case Variant.VT_BOOLEAN: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.mod(leftval, rightval, result);
		}
			break;
		case Variant.VT_BIGINTEGER:
			// The remainder takes the sign of the short, so -7 with divisor 3 gives -1; a zero
			// divisor makes BigInteger throw ArithmeticException.
			result.setObject(java.math.BigInteger.valueOf(leftval).remainder((BigInteger) right.getValue()), Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_BIGDECIMAL:
			// Unlike add, a BigDecimal divisor is read through doubleValue, so its exact digits
			// may be rounded before the modulo.
			Util.mod(leftval, right.doubleValue(), result);
			break;
		case Variant.VT_STRING: {
			// a string operand is only accepted if it converts to a number
			Variant vright = new Variant();
			if (right.isNumeric(vright)) {
				mod(left, vright, result);
			} else {
				ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			}
		}
			break;
		case Variant.VT_DATE:
			Util.mod(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case Variant.VT_CALENDAR:
			Util.mod(leftval, right.longValue(), result);
			break;
		case Variant.VT_VARIANT: {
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
		if (right.getVt() >= Variant.VT_ARRAY)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case Variant.VT_CHARACTER:
			Util.and(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case Variant.VT_BOOLEAN: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.and(leftval, rightval, result);
		}
			break;
		case Variant.VT_BIGINTEGER:
			// BigInteger bitwise operations use two's complement with sign extension, so a short
			// of -1 ANDed with 12 gives 12.
			result.setObject((BigInteger.valueOf(leftval)).and(((BigInteger) right.getValue())), Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_BIGDECIMAL:
			// toBigInteger drops the fraction before the bitwise step, so 6 AND 3.9 becomes 6 AND
			// 3, giving 2 as code 9.
			result.setObject((BigInteger.valueOf(leftval)).and(((BigDecimal) right.getValue()).toBigInteger()),
					Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_STRING:
			// The text must be an integer here; "3.5" or letters make the BigInteger constructor
			// throw NumberFormatException, although add accepts decimal text.
			result.setObject((BigInteger.valueOf(leftval)).and(new BigInteger((String) right.getValue())), Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_DATE:
			Util.and(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case Variant.VT_CALENDAR:
			Util.and(leftval, right.longValue(), result);
			break;
		case Variant.VT_VARIANT: {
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
		if (right.getVt() >= Variant.VT_ARRAY)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case Variant.VT_CHARACTER:
			Util.or(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case Variant.VT_BOOLEAN: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.or(leftval, rightval, result);
		}
			break;
		case Variant.VT_BIGINTEGER:
			result.setObject((BigInteger.valueOf(leftval)).or(((BigInteger) right.getValue())), Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_BIGDECIMAL:
			// The fraction is dropped as in and, so 4 OR 1.7 becomes 4 OR 1, giving 5.
			result.setObject((BigInteger.valueOf(leftval)).or(((BigDecimal) right.getValue()).toBigInteger()),
					Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_STRING:
			result.setObject((BigInteger.valueOf(leftval)).or(new BigInteger((String) right.getValue())), Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_DATE:
			Util.or(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case Variant.VT_CALENDAR:
			Util.or(leftval, right.longValue(), result);
			break;
		case Variant.VT_VARIANT: {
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
		if (right.getVt() >= Variant.VT_ARRAY)
			return;
		switch (right.getVt()) {
		default:
			ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
			break;
		case Variant.VT_CHARACTER:
			Util.xor(leftval, ((Character) right.getValue()).charValue(), result);
			break;
		case Variant.VT_BOOLEAN: {
			int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
			Util.xor(leftval, rightval, result);
		}
			break;
		case Variant.VT_BIGINTEGER:
			result.setObject((BigInteger.valueOf(leftval)).xor(((BigInteger) right.getValue())), Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_BIGDECIMAL:
			// The fraction is dropped as in and, so 6 XOR 3.9 becomes 6 XOR 3, giving 5.
			result.setObject((BigInteger.valueOf(leftval)).xor(((BigDecimal) right.getValue()).toBigInteger()),
					Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_STRING:
			result.setObject((BigInteger.valueOf(leftval)).xor(new BigInteger((String) right.getValue())), Variant.VT_BIGINTEGER);
			break;
		case Variant.VT_DATE:
			Util.xor(leftval, ((Date) right.getValue()).getTime(), result);
			break;
		case Variant.VT_CALENDAR:
			Util.xor(leftval, right.longValue(), result);
			break;
		case Variant.VT_VARIANT: {
			left.xor((Variant) right.getValue(), result);
		}
			break;
		}
	}
}
