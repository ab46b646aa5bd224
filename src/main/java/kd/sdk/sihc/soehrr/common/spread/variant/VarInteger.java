/*
 * Implements the binary arithmetic and bitwise operators of the expression Variant when the left
 * operand holds an int, choosing a branch by the right operand's type code. Character, boolean,
 * date and calendar right operands go to overloaded Util routines that write into result.
 * Big-integer and decimal right operands are combined exactly, by widening the int into BigInteger
 * or BigDecimal. A VT_VARIANT right operand is unwrapped and the operation is started again on its
 * content. Type codes at or above VT_ARRAY return without writing result, and codes with no case
 * raise the shared expression error.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarInteger extends VarBase
{
	/**
	 * Adds right to the int in left and stores the sum in result. Left must hold a boxed Integer,
	 * or the cast throws ClassCastException.
	 */
	@Override
	protected void add(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		int leftval=(int)left.getValue();
		// Array and higher type codes return at once, so result keeps what the caller had put in
		// it.
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{
			case Variant.VT_NULL:
				// A null right operand acts as an identity, and result is set from left.
				result.setVariant(left);
			break;
			case Variant.VT_CHARACTER:
			{
				char rightval=(char)right.getValue();
				Util.add(leftval,rightval,result);
			}
			break;
			case Variant.VT_BOOLEAN:
			{
				boolean rightBool=(boolean)right.getValue();
				int rightval=com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightBool);
				// The boolean is turned into an int by booleanToInt before the integer Util
				// routine runs.
				Util.add(leftval,rightval,result);
			}break;
			case Variant.VT_BIGINTEGER:
			{
				BigInteger rightval=(BigInteger)right.getValue();
				// The sum is exact: the int widens into BigInteger, so 2147483647 plus BigInteger
				// 1 gives 2147483648 with no int overflow.
				result.setObject(rightval.add(BigInteger.valueOf(leftval)),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				BigDecimal rightval=(BigDecimal)right.getValue();
				// BigDecimal.valueOf of the int has scale 0, so 7 plus 1.25 gives 8.25 with the
				// decimal's scale.
				result.setObject(rightval.add(BigDecimal.valueOf(leftval)),Variant.VT_BIGDECIMAL);
			}
			break;
			case Variant.VT_STRING:
			{
				String rightStr=(String)right.getValue();
				// The text must be a plain decimal number. Other text throws NumberFormatException
				// from the BigDecimal constructor.
				BigDecimal rightval=new BigDecimal(rightStr);
				result.setObject(rightval.add(BigDecimal.valueOf(leftval)),Variant.VT_BIGDECIMAL);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				// The date contributes its epoch millisecond count as a long.
				Util.add(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				// The calendar is converted through Variant.longValue, where the float class uses
				// floatValue.
				Util.add(leftval,right.longValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				// Unwraps the nested Variant and restarts the dispatch through left.add.
				left.add(rightVar,result);
			}break;
			// Any other type code reports the localized unsupported-type message under error code
			// 64.
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
		}
	}
	/**
	 * Uses the same dispatch as add, but the exact branches put left first. For example, 3 minus
	 * BigInteger 5 gives -2.
	 */
	@Override
	protected void subtract(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		int leftval=(int)left.getValue();
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{
			case Variant.VT_NULL:
				// A null right operand leaves left as the result.
				result.setVariant(left);
				break;
			case Variant.VT_CHARACTER:
			{
				char rightval=(char)right.getValue();
				Util.subtract(leftval,rightval,result);
			}
			break;
			case Variant.VT_BOOLEAN:
			{
				boolean rightBool=(boolean)right.getValue();
				int rightval=com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightBool);
				Util.subtract(leftval,rightval,result);
			}break;
			case Variant.VT_BIGINTEGER:
			{
				BigInteger rightval=(BigInteger)right.getValue();
				result.setObject(BigInteger.valueOf(leftval).subtract(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				BigDecimal rightval=(BigDecimal)right.getValue();
				result.setObject(BigDecimal.valueOf(leftval).subtract(rightval),Variant.VT_BIGDECIMAL);
			}
			break;
			case Variant.VT_STRING:
			{
				String rightStr=(String)right.getValue();
				BigDecimal rightval=new BigDecimal(rightStr);
				// The text is parsed exactly, so 3 minus the text 2.5 gives BigDecimal 0.5.
				result.setObject(BigDecimal.valueOf(leftval).subtract(rightval),Variant.VT_BIGDECIMAL);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				// The date is subtracted as its epoch millisecond count, as a long.
				Util.subtract(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.subtract(leftval,right.longValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				left.subtract(rightVar,result);
			}break;
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
		}

	}

	/**
	 * Mirrors add. A null right operand returns left rather than zero, so 4 times null gives 4.
	 */
	@Override
	protected void multiply(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		int leftval=(int)left.getValue();
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{
			case Variant.VT_NULL:
				result.setVariant(left);
				break;
			case Variant.VT_CHARACTER:
			{
				char rightval=(char)right.getValue();
				Util.multiply(leftval,rightval,result);
			}
			break;
			case Variant.VT_BOOLEAN:
			{
				boolean rightBool=(boolean)right.getValue();
				int rightval=com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightBool);
				Util.multiply(leftval,rightval,result);
			}break;
			case Variant.VT_BIGINTEGER:
			{
				BigInteger rightval=(BigInteger)right.getValue();
				// This is an exact product with no int overflow. For example, 100000 times
				// BigInteger 100000 gives 10000000000.
				result.setObject(BigInteger.valueOf(leftval).multiply(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				BigDecimal rightval=(BigDecimal)right.getValue();
				// The decimal product keeps the decimal's scale, so 3 times 1.25 gives 3.75.
				result.setObject(BigDecimal.valueOf(leftval).multiply(rightval),Variant.VT_BIGDECIMAL);
			}
			break;
			case Variant.VT_STRING:
			{
				String rightStr=(String)right.getValue();
				BigDecimal rightval=new BigDecimal(rightStr);
				// Non-numeric text throws NumberFormatException from the BigDecimal constructor.
				result.setObject(BigDecimal.valueOf(leftval).multiply(rightval),Variant.VT_BIGDECIMAL);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.multiply(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.multiply(leftval,right.longValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				left.multiply(rightVar,result);
			}break;
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
		}
	}

	@Override
	protected void divide(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{

	}

	/**
	 * Computes the remainder of left divided by right. There is no VT_NULL case, so a null right
	 * operand that passes the array check ends in the default error.
	 */
	@Override
	protected void mod(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		int leftval=(int)left.getValue();
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{
			case Variant.VT_CHARACTER:
			{
				char rightval=(char)right.getValue();
				Util.mod(leftval,rightval,result);
			}
			break;
			case Variant.VT_BOOLEAN:
			{
				boolean rightBool=(boolean)right.getValue();
				int rightval=com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightBool);
				Util.mod(leftval,rightval,result);
			}break;
			case Variant.VT_BIGINTEGER:
			{
				BigInteger rightval=(BigInteger)right.getValue();
				// BigInteger.remainder takes the sign of left, so -7 rem 3 gives -1. A zero
				// divisor throws ArithmeticException.
				result.setObject(BigInteger.valueOf(leftval).remainder(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				// Decimals are reduced to double through Variant.doubleValue and passed to the
				// Util routine, so no exact decimal remainder is taken.
				double l2d=right.doubleValue();
				Util.mod(leftval,l2d,result);
			}
			break;
			case Variant.VT_STRING:
			{
				Variant vright=new Variant();
				// When isNumeric can parse the text, it fills vright with the numeric value and
				// mod runs again on it. Text that does not parse raises the expression error.
				if(right.isNumeric(vright))
				{
					mod(left,vright,result);
				}
				else
				{
					ExprErr.goError(
						64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
				}
			}
			break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.mod(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				// The calendar is converted through Variant.longValue.
				Util.mod(leftval,right.longValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				// Unwraps the nested Variant and re-enters mod.
				left.mod(rightVar,result);
			}break;
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
		}
	}

	/**
	 * Performs a bitwise AND with the int in left. There is no VT_NULL case, so a null right
	 * operand reaches the default error.
	 */
	@Override
	protected void and(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		int leftval=(int)left.getValue();
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{

			case Variant.VT_CHARACTER:
			{
				char rightval=(char)right.getValue();
				Util.and(leftval,rightval,result);
			}
			break;
			case Variant.VT_BOOLEAN:
			{
				boolean rightBool=(boolean)right.getValue();
				int rightval=com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightBool);
				Util.and(leftval,rightval,result);
			}break;
			case Variant.VT_BIGINTEGER:
			{
				BigInteger rightval=(BigInteger)right.getValue();
				// This is an exact bitwise AND on the widened int. BigInteger uses
				// two's-complement semantics, so negative values AND as expected.
				result.setObject(BigInteger.valueOf(leftval).and(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				// The decimal is truncated toward zero, so 6 AND 3.9 becomes 6 AND 3, which gives
				// BigInteger 2.
				BigInteger rightval=((BigDecimal)right.getValue()).toBigInteger();
				result.setObject(BigInteger.valueOf(leftval).and(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_STRING:
			{
				// Only integer text is accepted here. Text such as 3.5 throws
				// NumberFormatException from the BigInteger constructor.
				BigInteger rightval=new BigInteger((String)right.getValue());
				result.setObject(BigInteger.valueOf(leftval).and(rightval),Variant.VT_BIGINTEGER);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.and(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.and(leftval,right.longValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				left.and(rightVar,result);
			}break;
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
		}
	}

	/**
	 * Performs a bitwise OR, with the same type handling as and.
	 */
	@Override
	protected void or(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		int leftval=(int)left.getValue();
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{

			case Variant.VT_CHARACTER:
			{
				char rightval=(char)right.getValue();
				Util.or(leftval,rightval,result);
			}
			break;
			case Variant.VT_BOOLEAN:
			{
				boolean rightBool=(boolean)right.getValue();
				int rightval=com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightBool);
				Util.or(leftval,rightval,result);
			}break;
			case Variant.VT_BIGINTEGER:
			{
				BigInteger rightval=(BigInteger)right.getValue();
				result.setObject(BigInteger.valueOf(leftval).or(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				BigInteger rightval=((BigDecimal)right.getValue()).toBigInteger();
				// After truncation, 6 OR 3.9 becomes 6 OR 3, which gives BigInteger 7.
				result.setObject(BigInteger.valueOf(leftval).or(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_STRING:
			{
				// Only integer text is accepted here. Decimal text throws NumberFormatException.
				BigInteger rightval=new BigInteger((String)right.getValue());
				result.setObject(BigInteger.valueOf(leftval).or(rightval),Variant.VT_BIGINTEGER);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.or(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				// The calendar is converted through Variant.longValue before the Util routine
				// runs.
				Util.or(leftval,right.longValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				left.or(rightVar,result);
			}break;
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
				("Variant_0"),"sihc-soehrr-common"));
		}
	}
	/**
	 * Performs a bitwise XOR, with the same type handling as and.
	 */
	@Override
	protected void xor(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		int leftval=(int)left.getValue();
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{

			case Variant.VT_CHARACTER:
			{
				char rightval=(char)right.getValue();
				Util.xor(leftval,rightval,result);
			}
			break;
			case Variant.VT_BOOLEAN:
			{
				boolean rightBool=(boolean)right.getValue();
				int rightval=com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightBool);
				Util.xor(leftval,rightval,result);
			}break;
			case Variant.VT_BIGINTEGER:
			{
				BigInteger rightval=(BigInteger)right.getValue();
				result.setObject(BigInteger.valueOf(leftval).xor(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				BigInteger rightval=((BigDecimal)right.getValue()).toBigInteger();
				// After truncation, 6 XOR 3.9 becomes 6 XOR 3, which gives BigInteger 5.
				result.setObject(BigInteger.valueOf(leftval).xor(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_STRING:
			{
				BigInteger rightval=new BigInteger((String)right.getValue());
				// Only integer text is accepted here. Decimal text throws NumberFormatException.
				result.setObject(BigInteger.valueOf(leftval).xor(rightval),Variant.VT_BIGINTEGER);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.xor(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.xor(leftval,right.longValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				// Unwraps the nested Variant and re-enters xor with the same left operand.
				left.xor(rightVar,result);
			}break;
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
		}
	}

}
