/*
 * Implements the operators for a Variant holding a Character using 16-bit char arithmetic. Each
 * method takes the right operand's charValue, applies the Java operator, and narrows the int
 * result back to char with setChar.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarCharacter extends VarBase {
   protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      char leftval = (Character)left.getValue();
      // Right operands at or above VT_ARRAY are ignored, and result is left unchanged; the same
      // guard opens every method here.
      if (right.getVt() < Variant.VT_ARRAY) {
         char rightval = right.charValue();
         // The cast back to char wraps modulo 65536, so a sum of 0xFFFF and 2 becomes 1.
         result.setChar((char)(leftval + rightval));
      }

   }

   protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      char leftval = (Character)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         char rightval = right.charValue();
         // Subtraction wraps too, so 'a' minus 'b' gives 0xFFFF rather than -1.
         result.setChar((char)(leftval - rightval));
      }

   }

   protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      char leftval = (Character)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         char rightval = right.charValue();
         result.setChar((char)(leftval * rightval));
      }

   }

   protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      char leftval = (Character)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         char rightval = right.charValue();
         // A zero divisor reports Div0 instead of letting the int division throw
         // ArithmeticException.
         if (rightval == 0) {
            ExprErr.goError(ExprErr.Div0, null);
         } else {
            // Both chars are unsigned, so this is plain integer division that truncates: 'd' (100)
            // divided by 3 gives char 33.
            result.setChar((char)(leftval / rightval));
         }
      }

   }

   protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      char leftval = (Character)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         char rightval = right.charValue();
         if (rightval == 0) {
            ExprErr.goError(ExprErr.Div0, null);
         } else {
            // The remainder is never negative, since both operands are unsigned; 100 % 7 gives
            // char 2.
            result.setChar((char)(leftval % rightval));
         }
      }

   }

   protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      char leftval = (Character)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         char rightval = right.charValue();
         result.setChar((char)(leftval & rightval));
      }

   }

   protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      char leftval = (Character)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         char rightval = right.charValue();
         result.setChar((char)(leftval | rightval));
      }

   }

   protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      char leftval = (Character)left.getValue();
      if (right.getVt() < Variant.VT_ARRAY) {
         char rightval = right.charValue();
         result.setChar((char)(leftval ^ rightval));
      }

   }
}
