// Stand-in for the host platform's EntityItem: only what this SDK calls.
package kd.bos.metadata.entity;

/**
 * An entity's field metadata; the SDK only hands it on to the extension plug-ins.
 */
public class EntityItem<T> {
}
