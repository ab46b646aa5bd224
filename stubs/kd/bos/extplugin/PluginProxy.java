// Stand-in for the host platform's PluginProxy: only what this SDK calls.
package kd.bos.extplugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * The plug-ins of one extension point. Plug-ins are registered per extension-point name with
 * {@link #register}; each call runs them in registration order and returns their results.
 */
public class PluginProxy<T> {

    private static final Map<String, List<Object>> PLUGINS = new ConcurrentHashMap<>();

    private final T defaultPlugin;
    private final Class<T> type;
    private final String name;

    protected PluginProxy(T defaultPlugin, Class<T> type, String name) {
        this.defaultPlugin = defaultPlugin;
        this.type = type;
        this.name = name;
    }

    public static <T> PluginProxy<T> create(T defaultPlugin, Class<T> type, String name) {
        return new PluginProxy<>(defaultPlugin, type, name);
    }

    public static <T> PluginProxy<T> create(T defaultPlugin, Class<T> type, String name, PluginFilter filter) {
        return new PluginProxy<>(defaultPlugin, type, name);
    }

    /**
     * Registers a plug-in under an extension-point name (a hook for tests and the example).
     */
    public static void register(String name, Object plugin) {
        PLUGINS.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(plugin);
    }

    /**
     * Removes every registered plug-in (a hook for tests and the example).
     */
    public static void clear() {
        PLUGINS.clear();
    }

    /**
     * Runs the registered plug-ins, or the default plug-in when none is registered.
     */
    public <R> List<R> callReplaceIfPresent(Function<T, R> call) {
        if (plugins().isEmpty() && defaultPlugin != null) {
            List<R> results = new ArrayList<>(1);
            results.add(call.apply(defaultPlugin));
            return results;
        }
        return callReplace(call);
    }

    /**
     * Runs the registered plug-ins; the list holds each one's result, null included.
     */
    public <R> List<R> callReplace(Function<T, R> call) {
        List<R> results = new ArrayList<>();
        for (Object plugin : plugins()) {
            results.add(call.apply(type.cast(plugin)));
        }
        return results;
    }

    private List<Object> plugins() {
        return PLUGINS.getOrDefault(name, Collections.emptyList());
    }
}
