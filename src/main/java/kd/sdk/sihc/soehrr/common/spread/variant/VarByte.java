/*
 * Implements the binary operators for a Variant whose value is a Byte. Each method widens the byte
 * to an int and dispatches on the right operand's type code. Small integral right operands
 * (character, boolean, date millis, calendar long) are handed with result to the shared Util
 * helpers. BigInteger and BigDecimal operands are computed here with the big-number classes, so no
 * precision is lost. A nested VT_VARIANT right operand is unwrapped and re-dispatched through
 * left, and unsupported codes raise a BadValue error through ExprErr. Division is not offered for
 * a byte left operand and always reports a BadFunction error.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarByte extends VarBase {
   /**
    * Adds right to the byte in left and stores the sum in result. The result type follows the
    * right operand, so byte 5 plus BigInteger 10 yields BigInteger 15, and byte 5 plus BigDecimal
    * 1.5 yields BigDecimal 6.5.
    */
   protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      // Unboxing and then widening to int keeps the sign, so a stored byte of -3 reaches every
      // branch as -3.
      int leftval = (Byte)left.getValue();
      // Type codes at or above VT_ARRAY skip the switch entirely, so result is left as the caller
      // supplied it.
      if (right.getVt() < Variant.VT_ARRAY) {
         switch(right.getVt()) {
         case Variant.VT_CHARACTER:
            Util.add(leftval, (Character)right.getValue(), result);
            break;
         case Variant.VT_BOOLEAN:
            // The boolean is first turned into an int by a helper from a different Util class, so
            // it can take the same integer path as the other small types.
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.add(leftval, rightval, result);
            break;
         case Variant.VT_BIGINTEGER:
            result.setObject(((BigInteger)right.getValue()).add(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_BIGDECIMAL:
            result.setObject(((BigDecimal)right.getValue()).add(BigDecimal.valueOf(leftval)), Variant.VT_BIGDECIMAL);
            break;
         case Variant.VT_STRING:
            // The string must hold decimal text, because new BigDecimal throws
            // NumberFormatException otherwise. Byte 4 plus "2.5" gives BigDecimal 6.5, but "abc"
            // fails before result is touched.
            result.setObject((new BigDecimal((String)right.getValue())).add(BigDecimal.valueOf(leftval)), Variant.VT_BIGDECIMAL);
            break;
         case Variant.VT_DATE:
            // A Date contributes its epoch milliseconds as a long.
            Util.add(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case Variant.VT_CALENDAR:
            // A calendar operand is reduced to a long through the Variant's own longValue.
            Util.add(leftval, right.longValue(), result);
            break;
         case Variant.VT_VARIANT:
            // The wrapped Variant is unwrapped and the whole operation restarts through left, so
            // its real type code picks the branch.
            left.add((Variant)right.getValue(), result);
            break;
         default:
            // Any other type code below VT_ARRAY reports a BadValue error.
            ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Computes left minus right. Unlike add, the byte is the receiver of the big-number call, so
    * operand order is kept: byte 3 minus BigDecimal 5.5 gives -2.5.
    */
   protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         switch(right.getVt()) {
         case Variant.VT_CHARACTER:
            Util.subtract(leftval, (Character)right.getValue(), result);
            break;
         case Variant.VT_BOOLEAN:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.subtract(leftval, rightval, result);
            break;
         case Variant.VT_BIGINTEGER:
            result.setObject(BigInteger.valueOf(leftval).subtract((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_BIGDECIMAL:
            result.setObject(BigDecimal.valueOf(leftval).subtract((BigDecimal)right.getValue()), Variant.VT_BIGDECIMAL);
            break;
         case Variant.VT_STRING:
            // Byte 10 minus "0.25" yields BigDecimal 9.75; non-numeric text throws
            // NumberFormatException from the constructor.
            result.setObject(BigDecimal.valueOf(leftval).subtract(new BigDecimal((String)right.getValue())), Variant.VT_BIGDECIMAL);
            break;
         case Variant.VT_DATE:
            Util.subtract(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case Variant.VT_CALENDAR:
            Util.subtract(leftval, right.longValue(), result);
            break;
         case Variant.VT_VARIANT:
            left.subtract((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Multiplies the byte by right with the same dispatch as add. Big-number results keep full
    * precision, so byte 4 times BigDecimal 0.25 gives 1.00, with scale 2.
    */
   protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         switch(right.getVt()) {
         case Variant.VT_CHARACTER:
            Util.multiply(leftval, (Character)right.getValue(), result);
            break;
         case Variant.VT_BOOLEAN:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.multiply(leftval, rightval, result);
            break;
         case Variant.VT_BIGINTEGER:
            result.setObject(BigInteger.valueOf(leftval).multiply((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_BIGDECIMAL:
            result.setObject(BigDecimal.valueOf(leftval).multiply((BigDecimal)right.getValue()), Variant.VT_BIGDECIMAL);
            break;
         case Variant.VT_STRING:
            result.setObject(BigDecimal.valueOf(leftval).multiply(new BigDecimal((String)right.getValue())), Variant.VT_BIGDECIMAL);
            break;
         case Variant.VT_DATE:
            Util.multiply(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case Variant.VT_CALENDAR:
            Util.multiply(leftval, right.longValue(), result);
            break;
         case Variant.VT_VARIANT:
            left.multiply((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Always raises a BadFunction error instead of computing, whatever the right operand is.
    */
   protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadFunction, ResManager.loadKDString("错误调用", "Variant_1", "sihc-soehrr-common", new Object[0]));
   }

   /**
    * Remainder of the byte by right. The BigInteger branch uses remainder, whose sign follows the
    * dividend, so byte -7 rem BigInteger 3 is -1. A zero BigInteger divisor makes remainder throw
    * ArithmeticException.
    */
   protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         switch(right.getVt()) {
         case Variant.VT_CHARACTER:
            Util.mod(leftval, (Character)right.getValue(), result);
            break;
         case Variant.VT_BOOLEAN:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.mod(leftval, rightval, result);
            break;
         case Variant.VT_BIGINTEGER:
            result.setObject(BigInteger.valueOf(leftval).remainder((BigInteger)right.getValue()), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_BIGDECIMAL:
            // A BigDecimal divisor is passed as a double rather than kept exact, so digits beyond
            // double precision are lost.
            Util.mod(leftval, right.doubleValue(), result);
            break;
         case Variant.VT_STRING:
            // Instead of parsing directly, the string is converted by isNumeric into vright. If
            // that succeeds, mod recurses with the converted operand, so its numeric type code
            // picks the branch.
            Variant vright = new Variant();
            if (right.isNumeric(vright)) {
               this.mod(left, vright, result);
            } else {
               ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }
            break;
         case Variant.VT_DATE:
            Util.mod(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case Variant.VT_CALENDAR:
            Util.mod(leftval, right.longValue(), result);
            break;
         case Variant.VT_VARIANT:
            left.mod((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Bitwise AND of the byte with right. Decimal and string operands are turned into integers
    * first, and the result is then a BigInteger.
    */
   protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         switch(right.getVt()) {
         case Variant.VT_CHARACTER:
            Util.and(leftval, (Character)right.getValue(), result);
            break;
         case Variant.VT_BOOLEAN:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.and(leftval, rightval, result);
            break;
         case Variant.VT_BIGINTEGER:
            result.setObject(((BigInteger)right.getValue()).and(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_BIGDECIMAL:
            // toBigInteger drops the fraction, so byte 5 AND BigDecimal 7.9 becomes 5 AND 7,
            // giving BigInteger 5.
            result.setObject(((BigDecimal)right.getValue()).toBigInteger().and(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_STRING:
            // The string must be integer text for new BigInteger, so "3.5" throws
            // NumberFormatException here, unlike add, which accepts decimals.
            result.setObject((new BigInteger((String)right.getValue())).and(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_DATE:
            Util.and(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case Variant.VT_CALENDAR:
            Util.and(leftval, right.longValue(), result);
            break;
         case Variant.VT_VARIANT:
            left.and((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Bitwise OR, with the same conversions as and. Byte 5 OR BigInteger 2 gives 7. A negative byte
    * such as -1 sign-extends, so any OR with it gives -1.
    */
   protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         switch(right.getVt()) {
         case Variant.VT_CHARACTER:
            Util.or(leftval, (Character)right.getValue(), result);
            break;
         case Variant.VT_BOOLEAN:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.or(leftval, rightval, result);
            break;
         case Variant.VT_BIGINTEGER:
            result.setObject(((BigInteger)right.getValue()).or(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_BIGDECIMAL:
            result.setObject(((BigDecimal)right.getValue()).toBigInteger().or(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_STRING:
            result.setObject((new BigInteger((String)right.getValue())).or(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_DATE:
            Util.or(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case Variant.VT_CALENDAR:
            Util.or(leftval, right.longValue(), result);
            break;
         case Variant.VT_VARIANT:
            left.or((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Bitwise XOR, with the same conversions as and; byte 6 XOR BigInteger 3 gives 5.
    */
   protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         switch(right.getVt()) {
         case Variant.VT_CHARACTER:
            Util.xor(leftval, (Character)right.getValue(), result);
            break;
         case Variant.VT_BOOLEAN:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.xor(leftval, rightval, result);
            break;
         case Variant.VT_BIGINTEGER:
            result.setObject(((BigInteger)right.getValue()).xor(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_BIGDECIMAL:
            result.setObject(((BigDecimal)right.getValue()).toBigInteger().xor(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_STRING:
            result.setObject((new BigInteger((String)right.getValue())).xor(BigInteger.valueOf(leftval)), Variant.VT_BIGINTEGER);
            break;
         case Variant.VT_DATE:
            Util.xor(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case Variant.VT_CALENDAR:
            Util.xor(leftval, right.longValue(), result);
            break;
         case Variant.VT_VARIANT:
            left.xor((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }
}
