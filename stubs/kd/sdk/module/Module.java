// Stand-in for the host platform's Module: only what this SDK calls.
package kd.sdk.module;

/**
 * Marker of an SDK module class.
 */
public interface Module {
}
