// Stand-in for the host platform's QFilter: only what this SDK calls.
package kd.bos.orm.query;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;

/**
 * A condition "property cp value", evaluated by the stand-in store against a record. Supported
 * cp: "=", "in", "not in". The property may be a dotted path (through references and entry rows,
 * any row may match) or a literal such as "1", compared as it is: "1" = 1 matches every record.
 */
public class QFilter {

    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp.trim().toLowerCase();
        this.value = value;
    }

    public QFilter and(QFilter other) {
        ands.add(other);
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /**
     * Whether the record meets this condition and every condition joined by and (used by the
     * stand-in store).
     */
    public boolean test(DynamicObject row) {
        if (!testOwn(row)) {
            return false;
        }
        for (QFilter other : ands) {
            if (!other.test(row)) {
                return false;
            }
        }
        return true;
    }

    private boolean testOwn(DynamicObject row) {
        List<Object> actuals = new ArrayList<>();
        if (!property.isEmpty() && Character.isDigit(property.charAt(0))) {
            actuals.add(property);
        } else {
            collect(row, property, actuals);
        }
        switch (cp) {
            case "=":
                return actuals.stream().anyMatch(actual -> same(actual, value));
            case "in":
                return actuals.stream().anyMatch(actual -> values().stream().anyMatch(v -> same(actual, v)));
            case "not in":
                return actuals.stream().noneMatch(actual -> values().stream().anyMatch(v -> same(actual, v)));
            // Any other cp throws here, including operators such as ">" or "like" that the
            // platform's QFilter accepts.
            default:
                throw new UnsupportedOperationException("QFilter cp not supported by the stand-in: " + cp);
        }
    }

    private Collection<?> values() {
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        if (value instanceof Object[]) {
            return Arrays.asList((Object[]) value);
        }
        return Collections.singletonList(value);
    }

    private static void collect(Object current, String path, List<Object> out) {
        if (current instanceof DynamicObjectCollection) {
            for (DynamicObject row : (DynamicObjectCollection) current) {
                collect(row, path, out);
            }
            return;
        }
        if (!(current instanceof DynamicObject)) {
            return;
        }
        DynamicObject object = (DynamicObject) current;
        int dot = path.indexOf('.');
        if (dot < 0) {
            out.add(object.get(path));
            return;
        }
        String head = path.substring(0, dot);
        Object next = object.get(head);
        collect(next instanceof Number ? object.getDynamicObject(head) : next, path.substring(dot + 1), out);
    }

    private static boolean same(Object actual, Object expected) {
        String left = text(actual);
        String right = text(expected);
        return left == null ? right == null : left.equals(right);
    }

    private static String text(Object value) {
        if (value instanceof DynamicObject) {
            value = ((DynamicObject) value).getPkValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
        }
        return value == null ? null : value.toString();
    }
}
