/*
 * Registry that holds at most one before-listener and one after-listener per action name, in two
 * separate EnumMaps. Registering the same name again replaces the earlier listener. The unregister
 * methods return the listener they removed, or null when none was set. EnumMap rejects a null
 * action name with NullPointerException.
 */
package kd.sdk.sihc.soehrr.common.spread.notify;

import java.util.EnumMap;
import java.util.Map;

import kd.sdk.sihc.soehrr.common.enums.ActionNameEnum;

/**
 *功能描述 单据事件链
 */
public class SpreadEventChain implements IRegisterEvent {
    /**
     * 执行前事件链
     */
    private Map<ActionNameEnum, NotifyListener> beforeChain = new EnumMap<>(ActionNameEnum.class);
    /**
     * 执行后事件链
     */
    private Map<ActionNameEnum, NotifyListener> afterChain = new EnumMap<>(ActionNameEnum.class);

    @Override
    public void registerBeforeEvent(ActionNameEnum name, NotifyListener ls) {
         beforeChain.put(name, ls);
    }

    @Override
    public void registerAfterEvent(ActionNameEnum name, NotifyListener ls) {
        afterChain.put(name, ls);
    }

    @Override
    public NotifyListener unregisterBeforeEvent(ActionNameEnum name) {
        return beforeChain.remove(name);
    }

    @Override
    public NotifyListener unregisterAfterEvent(ActionNameEnum name) {
        return afterChain.remove(name);
    }

    public boolean containsBeforeActionName(ActionNameEnum name) {
        return beforeChain.containsKey(name);
    }

    public boolean containsAfterActionName(ActionNameEnum name) {
        return afterChain.containsKey(name);
    }

    /**
     * Returns null when the chosen chain has no listener for the name; containsBeforeActionName
     * and containsAfterActionName can tell that case apart beforehand.
     */
    public NotifyListener getListener(boolean isBeforeEvent, ActionNameEnum name) {
        return isBeforeEvent ? beforeChain.get(name) : afterChain.get(name);
    }
}
