/*
 * Implements the operators for a Variant holding a Calendar by working on decimal values. Add
 * converts the calendar with calendarToDecimal, adds, and converts the sum back to a Calendar.
 * Subtract and divide return plain decimals. Multiply and mod return a Calendar only when the
 * right operand is a number, and the three bitwise operators always raise BadValue.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.util.Calendar;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarCalendar extends VarBase {
   protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      Calendar cal = (Calendar)left.getValue();
      // The right operand is taken as a decimal, whatever its type, and added to the calendar's
      // decimal form before converting back.
      BigDecimal bd = Variant.calendarToDecimal(cal).add(right.toBigDecimal());
      result.setObject(Variant.decimalToCalender(bd), Variant.VT_CALENDAR);
   }

   protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      Calendar cal = (Calendar)left.getValue();
      BigDecimal bd = Variant.calendarToDecimal(cal).subtract(right.toBigDecimal());
      // Unlike add, the difference stays a BigDecimal, so calendar minus calendar gives a decimal
      // span rather than a date.
      result.setObject(bd, Variant.VT_BIGDECIMAL);
   }

   protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      BigDecimal days = left.toBigDecimal().multiply(right.toBigDecimal());
      // Keeps seven places. 1.23456785 becomes 1.2345679.
      days = days.setScale(7, BigDecimal.ROUND_HALF_UP);
      // A numeric right operand turns the product back into a Calendar; any other right operand
      // leaves it as a decimal.
      if (right.isNumber()) {
         result.setObject(Variant.decimalToCalender(days), Variant.VT_CALENDAR);
      } else {
         result.setObject(days, Variant.VT_BIGDECIMAL);
      }

   }

   protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      BigDecimal bdRight = right.toBigDecimal();
      // A zero divisor is reported as Div0 before the division is tried, since BigDecimal.divide
      // throws ArithmeticException on zero.
      if (bdRight.doubleValue() == 0.0D) {
         ExprErr.goError(ExprErr.Div0, null);
      }

      // Seven places, rounded half up, so a left value of 1 divided by 3 gives 0.3333333.
      BigDecimal days = left.toBigDecimal().divide(bdRight, 7, BigDecimal.ROUND_HALF_UP);
      result.setObject(days, Variant.VT_BIGDECIMAL);
   }

   protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      double dfRight = right.doubleValue();
      // Comparing through BigDecimal treats both 0.0 and -0.0 as zero.
      if (BigDecimal.valueOf(dfRight).compareTo(BigDecimal.ZERO) == 0) {
         ExprErr.goError(ExprErr.Div0, null);
      } else {
         // The remainder is computed on doubles, so 10.5 % 3 gives 1.5, and the sign follows the
         // left value.
         BigDecimal bd = BigDecimal.valueOf(left.doubleValue() % dfRight);
         if (right.isNumber()) {
            result.setObject(Variant.decimalToCalender(bd), Variant.VT_CALENDAR);
         } else {
            result.setObject(bd, Variant.VT_BIGDECIMAL);
         }
      }

   }

   protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
   }

   protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
   }

   protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
   }
}
