/*
 * Event passed to spread listeners, carrying an action name, an optional parameter, an optional
 * check parameter and a cancel flag. The constructors chain, so each one adds a single field on
 * top of the event source. Code that handles the event can mark the shared instance as cancelled,
 * or attach a check parameter, through its setters.
 */
package kd.sdk.sihc.soehrr.common.spread.notify;

import java.util.EventObject;

import kd.sdk.sihc.soehrr.common.enums.ActionNameEnum;

/**功能描述 通知事件
 */
public class NotifyEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private ActionNameEnum name;
    /**
     * Starts false, and only setCancel changes it.
     */
    private boolean isCancel = false;
    private Object param;
    private Object checkParam;

    public NotifyEvent(Object source) {
        super(source);
    }

    public NotifyEvent(Object source, ActionNameEnum actionName) {
        this(source);
        this.name = actionName;
    }

    public Object getCheckParam() {
        return checkParam;
    }

    public void setCheckParam(Object checkParam) {
        this.checkParam = checkParam;
    }

    public NotifyEvent(Object source, ActionNameEnum actionName, Object param) {
        this(source, actionName);
        this.param = param;
    }

    public ActionNameEnum getActionName() {
        return name;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public Object getParam() {
        return param;
    }

}
