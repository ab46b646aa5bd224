// Stand-in for the host platform's BusinessDataServiceHelper: only what this SDK calls.
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectType;

public class BusinessDataServiceHelper {

    /**
     * A new empty record of the entity.
     */
    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(new DynamicObjectType(entityName));
    }
}
