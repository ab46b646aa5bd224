/*
 * Implements the binary operators for a Variant whose left value is a Boolean. The arithmetic
 * methods turn that Boolean into an int with booleanToInt and compute directly when the right side
 * is also Boolean. For any other right type they wrap the int in a temporary Variant, so the int
 * operator handles it. mod instead picks a path from the right type itself, recursing for numeric
 * strings and nested Variants. The logical methods coerce the right side to boolean and set a
 * Boolean result, and no method writes result when the right type code is VT_ARRAY or higher.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import java.math.BigInteger;
import java.util.Date;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarBoolean extends VarBase {

    @Override
    protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException  {

        // This conversion runs before the VT_ARRAY check, so a left value that is not a Boolean
        // throws ClassCastException even when the right side would be skipped.
        int leftval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) left.getValue());

        if (right.getVt() < Variant.VT_ARRAY) {
            if (right.getVt() == Variant.VT_BOOLEAN) {
                boolean rightval = (Boolean) right.getValue();
                result.setInt(leftval + com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightval));
            } else {
                // Delegating through a fresh int Variant reuses the int operator's handling of
                // every other right type, so the result type is whatever that operator gives for
                // an int and that right value.
                Variant temp = new Variant();
                temp.setInt(leftval);
                temp.add(right, result);
            }
        }
    }

    @Override
    protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException  {

        int leftval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) left.getValue());

        if (right.getVt() < Variant.VT_ARRAY) {
            if (right.getVt() == Variant.VT_BOOLEAN) {
                boolean rightval = (Boolean) right.getValue();
                result.setInt(leftval - com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightval));
            } else {
                Variant temp = new Variant();
                temp.setInt(leftval);
                // The temporary stays on the left, which keeps the leftval-minus-right order.
                temp.subtract(right, result);
            }
        }
    }

    @Override
    protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        if (right.getVt() < Variant.VT_ARRAY) {
            int leftval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) left.getValue());
            if (right.getVt() == Variant.VT_BOOLEAN) {
                boolean rightval = (Boolean) right.getValue();
                result.setInt(leftval * com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt(rightval));
            } else {
                Variant temp = new Variant();
                temp.setInt(leftval);
                temp.multiply(right, result);
            }
        }
    }

    @Override
    protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException  {

        int leftval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) left.getValue());

        if (right.getVt() < Variant.VT_ARRAY) {
            if (right.getVt() == Variant.VT_BOOLEAN) {
                // The divisor is checked first because int division by zero would throw
                // ArithmeticException; ExprErr.goError is called with Div0 and no message instead.
                int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                if (rightval != 0)
                    result.setInt(leftval / rightval);
                else
                    ExprErr.goError(ExprErr.Div0, null);
            } else {
                Variant temp = new Variant();
                temp.setInt(leftval);
                // Non-Boolean divisors, zero values included, are left to the int operator's
                // divide.
                temp.divide(right, result);
            }
        }
    }

    @Override
    protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        int leftval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) left.getValue());

        if (right.getVt()<Variant.VT_ARRAY) {
            switch (right.getVt()) {

                case Variant.VT_BIGDECIMAL:
                    // BigDecimal and calendar operands both reach Util.mod as doubles through
                    // right.doubleValue().
                    Util.mod(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_CALENDAR:
                    Util.mod(leftval, right.doubleValue(), result);
                    break;
                case Variant.VT_BIGINTEGER:
                    // remainder keeps the sign of the dividend, unlike BigInteger.mod, and throws
                    // ArithmeticException for a zero divisor.
                    result.setObject(BigInteger.valueOf(leftval).remainder((BigInteger)right.getValue()),Variant.VT_BIGINTEGER);
                    break;
                case Variant.VT_BOOLEAN:
                    int rightval = com.kingdee.cosmic.ctrl.kdf.util.Util.booleanToInt((Boolean) right.getValue());
                    Util.mod(leftval, rightval, result);
                    break;
                case Variant.VT_CHARACTER:
                    // A character divides by its UTF-16 code unit value.
                    Util.mod(leftval, ((Character) right.getValue()).charValue(), result);
                    break;
                case Variant.VT_DATE:
                    Date date = (Date) right.getValue();
                    // A date divides by its millisecond value from getTime().
                    Util.mod(leftval, date.getTime(), result);
                    break;
                case Variant.VT_STRING:
                    Variant vright = new Variant();
                    // When isNumeric accepts the string it fills vright, and the recursive call
                    // then chooses its path from vright's type code.
                    if (right.isNumeric(vright)) {
                        mod(left, vright, result);
                    }
                    else {
                        ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
                    }
                    break;
                case Variant.VT_VARIANT:
                    // The nested Variant is unwrapped and the call goes back through left.mod, so
                    // the choice of path starts again on the inner value.
                    left.mod((Variant)right.getValue(), result);
                    break;
                default:
                    // Any type code below VT_ARRAY that is not listed above is rejected with
                    // BadValue.
                    ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持该数据类型的运算", "Variant_0", "sihc-soehrr-common", new Object[0]));
            }
        }
    }

    @Override
    protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        boolean leftval = (Boolean) left.getValue();

        if (right.getVt()<Variant.VT_ARRAY) {
            boolean rightval;
            // A non-Boolean right operand is coerced with booleanValue(). Both values are computed
            // before the operator runs, so && cannot skip the right operand's conversion.
            if(right.getVt() == Variant.VT_BOOLEAN)
                rightval = (Boolean) right.getValue();
            else
                rightval = right.booleanValue();
            result.setBoolean(leftval && rightval);
        }

    }

    @Override
    protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        boolean leftval = (Boolean) left.getValue();

        if (right.getVt()<Variant.VT_ARRAY) {
            boolean rightval;
            if(right.getVt() == Variant.VT_BOOLEAN)
                rightval = (Boolean) right.getValue();
            else
                rightval = right.booleanValue();
            result.setBoolean(leftval || rightval);
        }
    }

    @Override
    protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException  {
        boolean leftval = (Boolean) left.getValue();

        if (right.getVt()<Variant.VT_ARRAY) {
            boolean rightval;
            if(right.getVt() == Variant.VT_BOOLEAN)
                rightval = (Boolean) right.getValue();
            else
                rightval = right.booleanValue();
            // On booleans, ^ is true only when exactly one side is true: true XOR false gives
            // true, and true XOR true gives false.
            result.setBoolean(leftval ^ rightval);
        }
    }
}
