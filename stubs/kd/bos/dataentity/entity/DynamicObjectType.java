// Stand-in for the host platform's DynamicObjectType: only what this SDK calls.
package kd.bos.dataentity.entity;

import java.io.Serializable;

/**
 * The entity type of a DynamicObject: here only its name (the entity number, or the entry
 * property name for the rows of an entry collection).
 */
public class DynamicObjectType implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    public DynamicObjectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
