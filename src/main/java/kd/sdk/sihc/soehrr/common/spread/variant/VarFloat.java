/*
 * Implements the binary arithmetic and bitwise operators of the expression Variant when the left
 * operand holds a float, choosing a branch by the right operand's type code. Character, boolean,
 * date and calendar right operands, and big integers reduced to double, are passed to overloaded
 * Util routines that write into result. Decimal and string right operands are instead computed
 * exactly with BigDecimal, or with BigInteger for the bitwise operators. A VT_VARIANT right
 * operand is unwrapped and the same operation is started again on its content. Type codes at or
 * above VT_ARRAY return at once and leave result untouched, and codes with no case raise the
 * shared expression error.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarFloat extends VarBase
{
	/**
	 * Adds right to the float in left and stores the sum in result. Left must hold a boxed Float,
	 * because the cast unboxes it and throws ClassCastException for any other boxed type.
	 */
	@Override
	protected void add(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		float leftval=(float)left.getValue();
		// Array and higher type codes are not combined here. The method returns without writing
		// result, so result keeps whatever the caller had put in it.
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{
			// A null right operand acts as an identity: result is set from left, so 2.5f plus null
			// gives 2.5f with left's type.
			case Variant.VT_NULL:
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
				// The boolean is turned into an int by the shared booleanToInt helper, so the Util
				// routine receives a numeric operand.
				int rightval=com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightBool);
				Util.add(leftval,rightval,result);
			}break;
			case Variant.VT_BIGINTEGER:
			{
				BigInteger rightval=(BigInteger)right.getValue();
				// The big integer is reduced to double before the add. Values beyond 2^53 lose
				// their low digits, and the exact BigInteger is not kept.
				double l2d=rightval.doubleValue();
				Util.add(leftval,l2d,result);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				BigDecimal rightval=(BigDecimal)right.getValue();
				// Float.toString keeps the short decimal form of the float, so 0.1f enters as 0.1
				// rather than its binary expansion. For example, 0.1f plus BigDecimal 2.5 gives
				// BigDecimal 2.6.
				result.setObject(rightval.add(new BigDecimal(Float.toString(leftval))),Variant.VT_BIGDECIMAL);
			}
			break;
			case Variant.VT_STRING:
			{
				String rightStr=(String)right.getValue();
				// The text must be a plain decimal number. Other text makes the BigDecimal
				// constructor throw NumberFormatException rather than the expression error.
				BigDecimal rightval=new BigDecimal(rightStr);
				result.setObject(rightval.add(new BigDecimal(Float.toString(leftval))),Variant.VT_BIGDECIMAL);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				// The date contributes its millisecond count since the epoch, so the result is a
				// number and not a date.
				Util.add(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				// The calendar is turned into a number by Variant.floatValue.
				Util.add(leftval,right.floatValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				// The wrapped Variant is unwrapped and the dispatch starts again through left.add,
				// so nested wrappers recurse until a concrete type is reached.
				Variant rightVar=(Variant)right.getValue();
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
	 * Uses the same dispatch as add, but operand order matters here. The BigDecimal branches put
	 * left first, so 5.5f minus BigDecimal 2 gives 3.5.
	 */
	@Override
	protected void subtract(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		float leftval=(float)left.getValue();
		if(right.getVt()>=Variant.VT_ARRAY) return;
		switch(right.getVt())
		{
			case Variant.VT_NULL:
				// A null right operand again leaves left as the result, as if zero were
				// subtracted.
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
				double l2d=rightval.doubleValue();
				Util.subtract(leftval,l2d,result);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				BigDecimal rightval=(BigDecimal)right.getValue();
				result.setObject(new BigDecimal(Float.toString(leftval)).subtract(rightval),Variant.VT_BIGDECIMAL);
			}
			break;
			case Variant.VT_STRING:
			{
				String rightStr=(String)right.getValue();
				BigDecimal rightval=new BigDecimal(rightStr);
				// String text is parsed exactly, so 5.5f minus the text 0.5 gives BigDecimal 5.0.
				result.setObject(new BigDecimal(Float.toString(leftval)).subtract(rightval),Variant.VT_BIGDECIMAL);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				// The date is subtracted as its epoch millisecond count.
				Util.subtract(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.subtract(leftval,right.floatValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				// Unwraps the nested Variant and re-enters subtraction with the same left operand.
				left.subtract(rightVar,result);
			}break;
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
		}

	}

	/**
	 * Mirrors add. A null right operand returns left itself rather than zero, so 4f times null
	 * gives 4f.
	 */
	@Override
	protected void multiply(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		float leftval=(float)left.getValue();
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
				double l2d=rightval.doubleValue();
				Util.multiply(leftval,l2d,result);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				BigDecimal rightval=(BigDecimal)right.getValue();
				// This is an exact decimal product. For example, 0.5f times BigDecimal 3 gives 1.5
				// as VT_BIGDECIMAL.
				result.setObject(new BigDecimal(Float.toString(leftval)).multiply(rightval),Variant.VT_BIGDECIMAL);
			}
			break;
			case Variant.VT_STRING:
			{
				String rightStr=(String)right.getValue();
				BigDecimal rightval=new BigDecimal(rightStr);
				// Non-numeric text throws NumberFormatException from the BigDecimal constructor.
				result.setObject(new BigDecimal(Float.toString(leftval)).multiply(rightval),Variant.VT_BIGDECIMAL);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.multiply(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.multiply(leftval,right.floatValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				// Unwraps the nested Variant and re-enters multiplication.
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
	 * Computes the remainder of left divided by right. Unlike add, there is no VT_NULL case, so a
	 * null right operand that passes the array check ends in the default error.
	 */
	@Override
	protected void mod(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		float leftval=(float)left.getValue();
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
				// Big integers are converted through Variant.floatValue here rather than
				// doubleValue as in add, so the divisor keeps only float precision.
				float l2d=right.floatValue();
				Util.mod(leftval,l2d,result);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				// Decimals go through doubleValue and the Util routine, so no exact BigDecimal
				// remainder is taken.
				double l2d=right.doubleValue();
				Util.mod(leftval,l2d,result);
			}
			break;
			case Variant.VT_STRING:
			{
				Variant vright=new Variant();
				// isNumeric fills vright with the numeric form of the text when it parses, and mod
				// is then called again with that value. Text that does not parse raises the
				// expression error.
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
				// The date is used as its epoch millisecond count.
				Util.mod(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.mod(leftval,right.floatValue(),result);
			}
			break;
			case Variant.VT_VARIANT:
			{
				Variant rightVar=(Variant)right.getValue();
				left.mod(rightVar,result);
			}break;
			default:ExprErr.goError(
				64L,ResManager.loadKDString("不支持该数据类型的运算",
("Variant_0"),"sihc-soehrr-common"));
		}

	}

	/**
	 * Performs a bitwise AND with the float in left. There is no VT_NULL case, so a null right
	 * operand reaches the default error.
	 */
	@Override
	protected void and(Variant left, Variant right, Variant result)
			throws SyntaxErrorException
	{
		float leftval=(float)left.getValue();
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
				double l2d=rightval.doubleValue();
				// The big integer is passed to the Util routine as a double, so its exact bits
				// beyond double precision are not kept.
				Util.and(leftval,l2d,result);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				// Both sides are truncated toward zero to whole numbers. Left 6.7f becomes 6 and
				// right 3.9 becomes 3, so 6 AND 3 gives BigInteger 2.
				BigInteger rightval=((BigDecimal)right.getValue()).toBigInteger();
				result.setObject(BigInteger.valueOf((long)leftval).and(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_STRING:
			{
				// The text must be an integer. Text such as 3.5 throws NumberFormatException from
				// the BigInteger constructor.
				BigInteger rightval=new BigInteger((String)right.getValue());
				result.setObject(BigInteger.valueOf((long)leftval).and(rightval),Variant.VT_BIGINTEGER);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.and(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.and(leftval,right.floatValue(),result);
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
		float leftval=(float)left.getValue();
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
				double l2d=rightval.doubleValue();
				Util.or(leftval,l2d,result);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				// After truncation, 6.7f OR 3.9 becomes 6 OR 3, which gives BigInteger 7.
				BigInteger rightval=((BigDecimal)right.getValue()).toBigInteger();
				result.setObject(BigInteger.valueOf((long)leftval).or(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_STRING:
			{
				// Only integer text is accepted here. Decimal text throws NumberFormatException.
				BigInteger rightval=new BigInteger((String)right.getValue());
				result.setObject(BigInteger.valueOf((long)leftval).or(rightval),Variant.VT_BIGINTEGER);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.or(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.or(leftval,right.floatValue(),result);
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
		float leftval=(float)left.getValue();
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
				double l2d=rightval.doubleValue();
				Util.xor(leftval,l2d,result);
			}
			break;
			case Variant.VT_BIGDECIMAL:
			{
				// After truncation, 6.7f XOR 3.9 becomes 6 XOR 3, which gives BigInteger 5.
				BigInteger rightval=((BigDecimal)right.getValue()).toBigInteger();
				result.setObject(BigInteger.valueOf((long)leftval).xor(rightval),Variant.VT_BIGINTEGER);
			}
			break;
			case Variant.VT_STRING:
			{
				// Only integer text is accepted here. Decimal text throws NumberFormatException.
				BigInteger rightval=new BigInteger((String)right.getValue());
				result.setObject(BigInteger.valueOf((long)leftval).xor(rightval),Variant.VT_BIGINTEGER);
			}break;
			case Variant.VT_DATE:
			{
				java.util.Date rightval=(java.util.Date)right.getValue();
				Util.xor(leftval,rightval.getTime(),result);
			}
			break;
			case Variant.VT_CALENDAR:
			{
				Util.xor(leftval,right.floatValue(),result);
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
