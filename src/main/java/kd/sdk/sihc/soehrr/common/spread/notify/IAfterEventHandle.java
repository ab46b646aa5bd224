/*
 * Runs after a spread action; the NotifyEvent overload only forwards the event's action name to
 * the abstract method.
 */
package kd.sdk.sihc.soehrr.common.spread.notify;

import kd.sdk.sihc.soehrr.common.enums.ActionNameEnum;

@FunctionalInterface
public interface IAfterEventHandle {

    void afterSpreadEventHandle(ActionNameEnum actionName);

    default void afterSpreadEventHandle(NotifyEvent event) {
        this.afterSpreadEventHandle(event.getActionName());
    }

}
