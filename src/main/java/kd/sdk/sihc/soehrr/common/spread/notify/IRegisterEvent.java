package kd.sdk.sihc.soehrr.common.spread.notify;

import kd.sdk.sihc.soehrr.common.enums.ActionNameEnum;

/**
 *功能描述 :事件注册接口
 */
public interface IRegisterEvent {
    /**
     * 注册before事件
     * @param name 事件类型
     * @param ls 事件监听
     */
    void registerBeforeEvent(ActionNameEnum name, NotifyListener ls);

    /**注册after事件
     * @param name 事件类型
     * @param ls 事件监听
     */
    void registerAfterEvent(ActionNameEnum name, NotifyListener ls);

    /**清除before事件
     * @param name  事件类型
     * @return 事件监听
     */
    NotifyListener unregisterBeforeEvent(ActionNameEnum name);

    /**取消after事件
     * @param name 事件类型
     * @return 事件监听
     */
    NotifyListener unregisterAfterEvent(ActionNameEnum name);

}
