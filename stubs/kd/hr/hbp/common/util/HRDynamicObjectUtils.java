// Stand-in for the host platform's HRDynamicObjectUtils: only what this SDK calls.
package kd.hr.hbp.common.util;

import java.util.Collections;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

public class HRDynamicObjectUtils {

    public static void copy(DynamicObject source, DynamicObject target) {
        copy(source, target, Collections.emptySet());
    }

    /**
     * Copies each property of source onto target, except the primary key "id", entry collections
     * and the ignored keys.
     */
    public static void copy(DynamicObject source, DynamicObject target, Set<String> ignoreKeys) {
        for (String property : source.getPropertyNames()) {
            Object value = source.get(property);
            if (!"id".equals(property) && !ignoreKeys.contains(property)
                    && !(value instanceof DynamicObjectCollection)) {
                target.set(property, value);
            }
        }
    }
}
