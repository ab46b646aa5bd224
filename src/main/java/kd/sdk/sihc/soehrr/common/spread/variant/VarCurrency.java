/*
 * Rejects all eight operators for a Variant holding a currency value. Each method ignores its
 * operands and reports the same BadValue error through ExprErr, so this class never writes result.
 */
package kd.sdk.sihc.soehrr.common.spread.variant;

import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soehrr.common.ex.SyntaxErrorException;

class VarCurrency extends VarBase {
   /**
    * Operand types are not checked first, so a currency on the left fails even when right is an
    * ordinary number.
    */
   protected void add(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持Currency数据类型的运算", "Variant_3", "sihc-soehrr-common", new Object[0]));
   }

   protected void subtract(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持Currency数据类型的运算", "Variant_3", "sihc-soehrr-common", new Object[0]));
   }

   protected void multiply(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持Currency数据类型的运算", "Variant_3", "sihc-soehrr-common", new Object[0]));
   }

   protected void divide(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持Currency数据类型的运算", "Variant_3", "sihc-soehrr-common", new Object[0]));
   }

   protected void mod(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持Currency数据类型的运算", "Variant_3", "sihc-soehrr-common", new Object[0]));
   }

   protected void and(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持Currency数据类型的运算", "Variant_3", "sihc-soehrr-common", new Object[0]));
   }

   protected void or(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持Currency数据类型的运算", "Variant_3", "sihc-soehrr-common", new Object[0]));
   }

   protected void xor(Variant left, Variant right, Variant result) throws SyntaxErrorException {
      ExprErr.goError(ExprErr.BadValue, ResManager.loadKDString("不支持Currency数据类型的运算", "Variant_3", "sihc-soehrr-common", new Object[0]));
   }
}
