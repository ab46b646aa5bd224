// Stand-in for the host platform's Row: only what this SDK calls.
package kd.bos.algo;

import java.util.HashMap;
import java.util.Map;

/**
 * One report row: values by column name, as the caller builds it.
 */
public class Row {

    private final Map<String, Object> values;

    public Row(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public String getString(String field) {
        Object value = values.get(field);
        return value == null ? null : value.toString();
    }

    public Long getLong(String field) {
        Object value = values.get(field);
        if (value == null) {
            return null;
        }
        return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
    }
}
