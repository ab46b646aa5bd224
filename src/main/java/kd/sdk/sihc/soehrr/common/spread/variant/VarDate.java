/*
 * Implements the binary operators for a Variant whose left operand holds a java.util.Date. Add and
 * subtract go through a decimal calendar form and yield VT_CALENDAR. Multiply, divide and mod work
 * on the raw epoch milliseconds and yield VT_DATE. And, or and xor are rejected through ExprErr.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigDecimal;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarDate extends VarBase {

    @Override
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // The Date becomes a Calendar and then a BigDecimal, and the right operand's BigDecimal is
        // added to it. The sum is turned back into a Calendar, so the result is tagged
        // VT_CALENDAR, not VT_DATE.
        BigDecimal bdLeft = Variant.calendarToDecimal(Variant.localDateToCalendar((Date)left.getValue()));
        BigDecimal bd = bdLeft.add(right.toBigDecimal());
        result.setObject(Variant.decimalToCalender(bd), Variant.VT_CALENDAR);
    }

    @Override
    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        BigDecimal bdLeft = Variant.calendarToDecimal(Variant.localDateToCalendar((Date)left.getValue()));
        BigDecimal bd = bdLeft.subtract(right.toBigDecimal());
        result.setObject(Variant.decimalToCalender(bd), Variant.VT_CALENDAR);
    }

    @Override
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // Works on epoch milliseconds, e.g. 1000 times 3 gives 3000. Long multiplication wraps
        // silently on overflow.
        long leftval = ((Date)left.getValue()).getTime() * right.longValue();
        // If result already holds a Date, that object is changed in place, so every holder of the
        // same instance sees the new time.
        if (result.getVt() == Variant.VT_DATE) {
            ((Date)result.getValue()).setTime(leftval);
        } else {
            result.setObject(new Date(leftval), Variant.VT_DATE);
        }
    }

    @Override
    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long rightval = right.longValue();
        // Checked first because long division by zero throws ArithmeticException.
        if (rightval == 0) {
            // division by zero
            ExprErr.goError(ExprErr.Div0, null);
            return;
        }

        long leftval = ((Date)left.getValue()).getTime() / rightval;
        if (result.getVt() == Variant.VT_DATE) {
            ((Date)result.getValue()).setTime(leftval);
        } else {
            result.setObject(new Date(leftval), Variant.VT_DATE);
        }
    }

    @Override
    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        long rightval = right.longValue();
        if (rightval == 0) {
            // division by zero
            ExprErr.goError(ExprErr.Div0, null);
            return;
        }

        // Java's % keeps the dividend's sign, e.g. 7000 % 3 gives 1 and -7000 % 3 gives -1.
        long leftval = ((Date)left.getValue()).getTime() % rightval;
        if (result.getVt() == Variant.VT_DATE) {
            ((Date)result.getValue()).setTime(leftval);
        } else {
            result.setObject(new Date(leftval), Variant.VT_DATE);
        }
    }

    @Override
    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        // Reports BadValue with the message under key Variant_2 and leaves result untouched; or
        // and xor below do the same.
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
    }

    @Override
    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型运算", "Variant_2", "sihc-soehrr-common", new Object[0]));
    }
}
