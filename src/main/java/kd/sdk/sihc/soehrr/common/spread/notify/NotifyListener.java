package kd.sdk.sihc.soehrr.common.spread.notify;

/**功能描述 通知监听
 */
public interface NotifyListener {
    /**事件执行
     * @param ev 通知事件
     */
    void doNotify(NotifyEvent ev);

}
