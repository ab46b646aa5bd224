/*
 * Keys for an item's number and name fields and for a confirm-execution operation.
 */
package kd.sdk.sihc.soehrr.common.constants.autogetnum;

public interface AutoGetConstants {

    /**
     * 编号
     */
    String ITEM_NUMBER = "itemnumber";
    /**
     * 名称
     */
    String ITEM_NAME = "itemname";

    /**
     * 确认执行
     */
    String OP_ENSURE = "ensure";
}
