// Stand-in for the host platform's HRBaseServiceHelper: only what this SDK calls.
package kd.hr.hbp.business.servicehelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.id.ID;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.util.HRObjectUtils;

/**
 * The data access of one entity over an in-memory table per entity name, kept for the run.
 * Saved and loaded records are copies, as with a database. Queries with a field list return
 * whole records.
 */
public class HRBaseServiceHelper {

    private static final Map<String, Map<Long, DynamicObject>> TABLES = new HashMap<>();

    private final String entityName;

    public HRBaseServiceHelper(String entityName) {
        this.entityName = entityName;
    }

    public static HRBaseServiceHelper create(String entityName) {
        return new HRBaseServiceHelper(entityName);
    }

    /**
     * Empties every table (a hook for tests and the example).
     */
    public static void clearAll() {
        synchronized (TABLES) {
            TABLES.clear();
        }
    }

    public DynamicObject generateEmptyDynamicObject() {
        return new DynamicObject(new DynamicObjectType(entityName));
    }

    public DynamicObject loadSingle(Object pk) {
        synchronized (TABLES) {
            DynamicObject row = table().get(toId(pk));
            return row == null ? null : HRObjectUtils.cloneByStream(row);
        }
    }

    public DynamicObject queryOne(String selectProperties, Object pk) {
        return loadSingle(pk);
    }

    public DynamicObject queryOne(QFilter[] filters) {
        return loadDynamicObject(filters);
    }

    public DynamicObject loadDynamicObject(QFilter filter) {
        return loadDynamicObject(new QFilter[]{filter});
    }

    public DynamicObject loadDynamicObject(QFilter[] filters) {
        DynamicObject[] rows = loadDynamicObjectArray(filters);
        return rows.length == 0 ? null : rows[0];
    }

    public DynamicObject[] loadDynamicObjectArray(QFilter[] filters) {
        synchronized (TABLES) {
            List<DynamicObject> found = new ArrayList<>();
            for (DynamicObject row : table().values()) {
                if (matches(row, filters)) {
                    found.add(HRObjectUtils.cloneByStream(row));
                }
            }
            return found.toArray(new DynamicObject[0]);
        }
    }

    /**
     * Stores a copy of the record; a record or entry row whose id is 0 first gets one from
     * ID.genLongId(). Returns the saved record.
     */
    public DynamicObject saveOne(DynamicObject dynamicObject) {
        synchronized (TABLES) {
            assignIds(dynamicObject);
            table().put(toId(dynamicObject.getPkValue()), HRObjectUtils.cloneByStream(dynamicObject));
            return dynamicObject;
        }
    }

    public DynamicObject[] save(DynamicObject[] dynamicObjects) {
        for (DynamicObject dynamicObject : dynamicObjects) {
            saveOne(dynamicObject);
        }
        return dynamicObjects;
    }

    public void delete(Object[] pks) {
        synchronized (TABLES) {
            for (Object pk : pks) {
                table().remove(toId(pk));
            }
        }
    }

    public void deleteByFilter(QFilter[] filters) {
        synchronized (TABLES) {
            table().values().removeIf(row -> matches(row, filters));
        }
    }

    private Map<Long, DynamicObject> table() {
        return TABLES.computeIfAbsent(entityName, name -> new LinkedHashMap<>());
    }

    private static boolean matches(DynamicObject row, QFilter[] filters) {
        if (filters != null) {
            for (QFilter filter : filters) {
                if (filter != null && !filter.test(row)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void assignIds(DynamicObject dynamicObject) {
        if (dynamicObject.getLong("id") == 0L) {
            dynamicObject.set("id", ID.genLongId());
        }
        for (String property : dynamicObject.getPropertyNames()) {
            Object value = dynamicObject.get(property);
            if (value instanceof DynamicObjectCollection) {
                for (DynamicObject entry : (DynamicObjectCollection) value) {
                    assignIds(entry);
                }
            }
        }
    }

    private static Long toId(Object pk) {
        return pk instanceof Number ? ((Number) pk).longValue() : Long.parseLong(String.valueOf(pk));
    }
}
