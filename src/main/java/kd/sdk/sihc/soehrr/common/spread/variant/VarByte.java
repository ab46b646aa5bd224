package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

/**
 * Binary operations where the left operand holds a Byte. The right operand's type code picks the
 * branch. Division is not handled here.
 */
class VarByte extends VarBase {
   /**
    * Adds the byte to the right operand. Right type codes of 512 and above fall through and leave
    * result untouched. Any other unlisted code below 512 reports error 64.
    */
   protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      // Unboxing widens the byte to int, so the int helpers do the arithmetic. For example, a byte
      // of -3 becomes int -3.
      int leftval = (Byte)left.getValue();
      if (right.getVt() < 512) {
         switch(right.getVt()) {
         case 7:
            Util.add(leftval, (Character)right.getValue(), result);
            break;
         case 8:
            // booleanToInt turns the boolean into an int before it joins the int arithmetic.
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.add(leftval, rightval, result);
            break;
         case 9:
            result.setObject(((BigInteger)right.getValue()).add(BigInteger.valueOf(leftval)), 9);
            break;
         case 10:
            result.setObject(((BigDecimal)right.getValue()).add(BigDecimal.valueOf(leftval)), 10);
            break;
         case 11:
            // The text is parsed as a BigDecimal, so a non-numeric string throws
            // NumberFormatException here. The result is stored as type 10, not as text.
            result.setObject((new BigDecimal((String)right.getValue())).add(BigDecimal.valueOf(leftval)), 10);
            break;
         case 12:
            // A Date takes part through its millisecond count since the epoch.
            Util.add(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case 13:
            Util.add(leftval, right.longValue(), result);
            break;
         case 15:
            // Type 15 wraps another Variant, and the operation is retried against the wrapped
            // value.
            left.add((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(64, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Uses the same dispatch as add, with the byte always on the left. Byte 5 minus BigInteger 8
    * gives -3.
    */
   protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < 512) {
         switch(right.getVt()) {
         case 7:
            Util.subtract(leftval, (Character)right.getValue(), result);
            break;
         case 8:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.subtract(leftval, rightval, result);
            break;
         case 9:
            result.setObject(BigInteger.valueOf(leftval).subtract((BigInteger)right.getValue()), 9);
            break;
         case 10:
            result.setObject(BigDecimal.valueOf(leftval).subtract((BigDecimal)right.getValue()), 10);
            break;
         case 11:
            result.setObject(BigDecimal.valueOf(leftval).subtract(new BigDecimal((String)right.getValue())), 10);
            break;
         case 12:
            Util.subtract(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case 13:
            Util.subtract(leftval, right.longValue(), result);
            break;
         case 15:
            left.subtract((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(64, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Uses the same dispatch as add. A byte times a Date multiplies the millisecond count.
    */
   protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < 512) {
         switch(right.getVt()) {
         case 7:
            Util.multiply(leftval, (Character)right.getValue(), result);
            break;
         case 8:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.multiply(leftval, rightval, result);
            break;
         case 9:
            result.setObject(BigInteger.valueOf(leftval).multiply((BigInteger)right.getValue()), 9);
            break;
         case 10:
            result.setObject(BigDecimal.valueOf(leftval).multiply((BigDecimal)right.getValue()), 10);
            break;
         case 11:
            result.setObject(BigDecimal.valueOf(leftval).multiply(new BigDecimal((String)right.getValue())), 10);
            break;
         case 12:
            Util.multiply(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case 13:
            Util.multiply(leftval, right.longValue(), result);
            break;
         case 15:
            left.multiply((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(64, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Byte division is never computed here. Every call reports error 128.
    */
   protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(128, ResManager.loadKDString("错误调用", "Variant_1", "sihc-soehrr-common", new Object[0]));
   }

   /**
    * Takes the remainder of the byte by the right operand, using the same type dispatch.
    */
   protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < 512) {
         switch(right.getVt()) {
         case 7:
            Util.mod(leftval, (Character)right.getValue(), result);
            break;
         case 8:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.mod(leftval, rightval, result);
            break;
         case 9:
            result.setObject(BigInteger.valueOf(leftval).remainder((BigInteger)right.getValue()), 9);
            break;
         case 10:
            // A BigDecimal divisor is narrowed to double, so digits beyond double precision are
            // lost.
            Util.mod(leftval, right.doubleValue(), result);
            break;
         case 11:
            // isNumeric first converts the text into vright, and the remainder is retried on that.
            // Text it rejects reports error 64.
            Variant vright = new Variant();
            if (right.isNumeric(vright)) {
               this.mod(left, vright, result);
            } else {
               ExprErr.goError(64, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }
            break;
         case 12:
            Util.mod(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case 13:
            Util.mod(leftval, right.longValue(), result);
            break;
         case 15:
            left.mod((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(64, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Bitwise AND of the byte with the right operand. Results from big-number operands are stored
    * as BigInteger, type 9.
    */
   protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < 512) {
         switch(right.getVt()) {
         case 7:
            Util.and(leftval, (Character)right.getValue(), result);
            break;
         case 8:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.and(leftval, rightval, result);
            break;
         case 9:
            result.setObject(((BigInteger)right.getValue()).and(BigInteger.valueOf(leftval)), 9);
            break;
         case 10:
            // toBigInteger drops the fraction first. 3.7 becomes 3, so byte 6 AND 3.7 gives 2.
            result.setObject(((BigDecimal)right.getValue()).toBigInteger().and(BigInteger.valueOf(leftval)), 9);
            break;
         case 11:
            // The text must be a whole number. A value such as "1.5" makes the BigInteger
            // constructor throw NumberFormatException.
            result.setObject((new BigInteger((String)right.getValue())).and(BigInteger.valueOf(leftval)), 9);
            break;
         case 12:
            Util.and(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case 13:
            Util.and(leftval, right.longValue(), result);
            break;
         case 15:
            left.and((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(64, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Bitwise OR follows the same dispatch and truncation rules as and. Byte 4 OR 3.9 gives 7.
    */
   protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < 512) {
         switch(right.getVt()) {
         case 7:
            Util.or(leftval, (Character)right.getValue(), result);
            break;
         case 8:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.or(leftval, rightval, result);
            break;
         case 9:
            result.setObject(((BigInteger)right.getValue()).or(BigInteger.valueOf(leftval)), 9);
            break;
         case 10:
            result.setObject(((BigDecimal)right.getValue()).toBigInteger().or(BigInteger.valueOf(leftval)), 9);
            break;
         case 11:
            result.setObject((new BigInteger((String)right.getValue())).or(BigInteger.valueOf(leftval)), 9);
            break;
         case 12:
            Util.or(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case 13:
            Util.or(leftval, right.longValue(), result);
            break;
         case 15:
            left.or((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(64, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }

   /**
    * Bitwise XOR follows the same dispatch and truncation rules as and. Byte 6 XOR 3.2 gives 5.
    */
   protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      int leftval = (Byte)left.getValue();
      if (right.getVt() < 512) {
         switch(right.getVt()) {
         case 7:
            Util.xor(leftval, (Character)right.getValue(), result);
            break;
         case 8:
            int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean)right.getValue());
            Util.xor(leftval, rightval, result);
            break;
         case 9:
            result.setObject(((BigInteger)right.getValue()).xor(BigInteger.valueOf(leftval)), 9);
            break;
         case 10:
            result.setObject(((BigDecimal)right.getValue()).toBigInteger().xor(BigInteger.valueOf(leftval)), 9);
            break;
         case 11:
            result.setObject((new BigInteger((String)right.getValue())).xor(BigInteger.valueOf(leftval)), 9);
            break;
         case 12:
            Util.xor(leftval, ((Date)right.getValue()).getTime(), result);
            break;
         case 13:
            Util.xor(leftval, right.longValue(), result);
            break;
         case 15:
            left.xor((Variant)right.getValue(), result);
            break;
         default:
            ExprErr.goError(64, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
         }
      }

   }
}
