// Stand-in for the host platform's DynamicObject: only what this SDK calls.
package kd.bos.dataentity.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A record: its properties in a map. Getters convert the stored value; a dotted path "a.b" reads
 * b of the object held in a. A reference set by its id (a number) reads back as an object holding
 * only that id.
 */
public class DynamicObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final DynamicObjectType dataEntityType;

    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(DynamicObjectType dataEntityType) {
        this.dataEntityType = dataEntityType;
    }

    public DynamicObjectType getDataEntityType() {
        return dataEntityType;
    }

    public Object get(String property) {
        int dot = property.indexOf('.');
        if (dot < 0) {
            return values.get(property);
        }
        DynamicObject ref = getDynamicObject(property.substring(0, dot));
        return ref == null ? null : ref.get(property.substring(dot + 1));
    }

    public void set(String property, Object value) {
        // Any property name is stored without a check against the entity type, because the type in
        // this stub holds only a name; the platform's record takes its properties from its entity
        // type.
        values.put(property, value);
    }

    public boolean containsProperty(String property) {
        return values.containsKey(property);
    }

    /**
     * The names of the properties set on this record (used by the stand-in store and copy).
     */
    public Set<String> getPropertyNames() {
        return Collections.unmodifiableSet(values.keySet());
    }

    public Object getPkValue() {
        Object id = values.get("id");
        return id == null ? Long.valueOf(0L) : id;
    }

    public String getString(String property) {
        Object value = get(property);
        if (value == null) {
            return null;
        }
        if (value instanceof LocaleString) {
            return ((LocaleString) value).getLocaleValue();
        }
        return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : String.valueOf(value);
    }

    public long getLong(String property) {
        Object value = get(property);
        if (value instanceof DynamicObject) {
            value = ((DynamicObject) value).getPkValue();
        }
        return value == null ? 0L : toNumber(value).longValue();
    }

    public int getInt(String property) {
        Object value = get(property);
        return value == null ? 0 : toNumber(value).intValue();
    }

    public boolean getBoolean(String property) {
        Object value = get(property);
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        String text = value.toString().trim();
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }

    public Date getDate(String property) {
        Object value = get(property);
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        return (Date) value;
    }

    public DynamicObject getDynamicObject(String property) {
        Object value = get(property);
        if (value instanceof Number) {
            DynamicObject ref = new DynamicObject(new DynamicObjectType(property));
            ref.set("id", ((Number) value).longValue());
            return ref;
        }
        return (DynamicObject) value;
    }

    /**
     * The live entry rows of the property, created empty on first use.
     */
    public DynamicObjectCollection getDynamicObjectCollection(String property) {
        Object value = get(property);
        if (value == null && property.indexOf('.') < 0) {
            value = new DynamicObjectCollection(new DynamicObjectType(property));
            values.put(property, value);
        }
        return (DynamicObjectCollection) value;
    }

    public LocaleString getLocaleString(String property) {
        Object value = get(property);
        if (value == null || value instanceof LocaleString) {
            return (LocaleString) value;
        }
        return new OrmLocaleValue(String.valueOf(value));
    }

    private static BigDecimal toNumber(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        String text = value.toString().trim();
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    @Override
    public String toString() {
        return (dataEntityType == null ? "" : dataEntityType.getName()) + values;
    }
}
