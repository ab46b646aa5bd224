// Stand-in for the host platform's DynamicObjectCollection: only what this SDK calls.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * The rows of an entry property, all of one entry type.
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private static final long serialVersionUID = 1L;

    private final DynamicObjectType dynamicObjectType;

    public DynamicObjectCollection(DynamicObjectType dynamicObjectType) {
        this.dynamicObjectType = dynamicObjectType;
    }

    public DynamicObjectType getDynamicObjectType() {
        return dynamicObjectType;
    }

    /**
     * Appends a new empty row of the entry type and returns it.
     */
    public DynamicObject addNew() {
        DynamicObject row = new DynamicObject(dynamicObjectType);
        add(row);
        return row;
    }
}
