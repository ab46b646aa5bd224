// Stand-in for the host platform's CodeRuleServiceHelper: only what this SDK calls.
package kd.bos.servicehelper.coderule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Numbers each entity's bills with its own running counter: the entity number, "-", then the next
 * value padded to six digits.
 */
public class CodeRuleServiceHelper {

    private static final Map<String, AtomicLong> COUNTERS = new ConcurrentHashMap<>();

    public static String getNumber(String entityNumber, DynamicObject data, String orgId) {
        long next = COUNTERS.computeIfAbsent(entityNumber, k -> new AtomicLong()).incrementAndGet();
        return String.format("%s-%06d", entityNumber, next);
    }
}
