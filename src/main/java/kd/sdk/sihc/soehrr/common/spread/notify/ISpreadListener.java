package kd.sdk.sihc.soehrr.common.spread.notify;

import kd.sdk.sihc.soehrr.common.enums.ActionNameEnum;

public interface ISpreadListener {

	/**执行前事件
	 * @param event 通知事件
	 */
	void doBeforeNotify(NotifyEvent event);

	/**执行后事件
	 * @param event 通知事件
	 */
	void doAfterNotify(NotifyEvent event);

	/**是否是批量事件
	 * @return 是批量事件
	 * @param actionNameEnum ActionName
	 */
	default boolean isSupportBatchProcess(ActionNameEnum actionNameEnum){
		// Defaults to no batch handling; an implementation must override this to take events for
		// an action in batches.
		return false;
	}
}
