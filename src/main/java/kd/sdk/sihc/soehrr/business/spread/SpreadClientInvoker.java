/*
 * Sends single control calls to a spread through the client view proxy. One call sets the whole
 * spread from JSON, one closes its toolbar by running CloseToolBtnCommand, and one locks or
 * unlocks all toolbar items. The class has only static methods and cannot be instantiated.
 */
package kd.sdk.sihc.soehrr.business.spread;

import kd.bos.form.IClientViewProxy;
import kd.sdk.sihc.soehrr.business.spread.command.CloseToolBtnCommand;
import kd.sdk.sihc.soehrr.common.spread.properties.SpreadProperties;
import kd.sdk.sihc.soehrr.common.util.MapInitHelper;

/**
 * Single client calls on the spread that take no command object.
 */
public final class SpreadClientInvoker {

    private SpreadClientInvoker() {
    }

    public static void invokeSetSpreadJsonMethod(IClientViewProxy proxy, String spreadKey, String spreadJson) {
        // The JSON string is passed on as the only argument, unparsed.
        proxy.invokeControlMethod(spreadKey, SpreadProperties.SetSpreadJsonMethod.SETSPREADJSON.k(),
                new Object[]{spreadJson});
    }

    public static void invokeCloseToolBar(IClientViewProxy proxy, String spreadKey) {
        new CloseToolBtnCommand().invokeMethod(proxy, spreadKey);
    }

    public static void invokeLockAllToolbarItems(IClientViewProxy proxy, String spreadKey, boolean isLock) {
        // The lock flag is wrapped in a one-entry map under the ISLOCK key, and that map is the
        // single argument.
        proxy.invokeControlMethod(spreadKey, SpreadProperties.LockToolbarItemsMethod.LOCKTOOLBARITEMS.k(),
                new Object[]{MapInitHelper.ofMap(SpreadProperties.LockToolbarItemsMethod.ISLOCK.k(), isLock)});
    }
}
