// Stand-in for the host platform's PluginFilter: only what this SDK calls.
package kd.bos.extplugin;

/**
 * Chooses which registered plug-ins take part (the SDK passes none).
 */
public interface PluginFilter {
}
