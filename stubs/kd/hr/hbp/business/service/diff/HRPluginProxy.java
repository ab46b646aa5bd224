// Stand-in for the host platform's HRPluginProxy: only what this SDK calls.
package kd.hr.hbp.business.service.diff;

import kd.bos.extplugin.PluginFilter;
import kd.bos.extplugin.PluginProxy;

/**
 * The plug-ins of one extension point, registered with PluginProxy.register.
 */
public class HRPluginProxy<T> extends PluginProxy<T> {

    public HRPluginProxy(T defaultPlugin, Class<T> type, String name, PluginFilter filter) {
        super(defaultPlugin, type, name);
    }
}
