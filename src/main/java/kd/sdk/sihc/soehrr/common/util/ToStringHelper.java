/*
 * Builds debug strings for arbitrary objects. deepToString recurses into collection elements and
 * map entries, appending them to a ToStringBuilder with NO_CLASS_NAME_STYLE. It flattens arrays
 * with Arrays.deepToString and prints primitive wrappers and CharSequences directly. Everything
 * else falls back to reflectionToString with SHORT_PREFIX_STYLE.
 */
package kd.sdk.sihc.soehrr.common.util;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.IntStream;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ToStringHelper {
    public static <T> String reflectionToString(T t) {
        return ToStringBuilder.reflectionToString(t, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    /**
     * 递归transToString，目前支持Collection, Array, Map, 基本类型，其他类型使用Reflection Builder
     *
     * @param t
     * @return
     */
    public static <T> String deepToString(T t) {
        // A null argument yields the literal text "null", so nested nulls print inline.
        if (t == null) {
            return "null";
        }

        if (t instanceof Collection) {
            ToStringBuilder b = new ToStringBuilder(t, ToStringStyle.NO_CLASS_NAME_STYLE);

            for (Iterator<?> it = ((Collection<?>) t).iterator(); it.hasNext(); ) {
                b.append(deepToString(it.next()));
            }

            return b.toString();
        } else if (t.getClass().isArray()) {
            // A primitive array cannot be cast to Object[], so its elements are first boxed
            // through java.lang.reflect.Array. Array elements are printed by Arrays.deepToString,
            // not passed through deepToString.
            return Arrays.deepToString(t instanceof Object[] ? (Object[]) t
                    : IntStream.range(0, Array.getLength(t)).mapToObj(i -> Array.get(t, i)).toArray());
        } else if (t instanceof Map) {
            ToStringBuilder b = new ToStringBuilder(t, ToStringStyle.NO_CLASS_NAME_STYLE);

            for (Map.Entry<?, ?> e : ((Map<?, ?>) t).entrySet()) {
                // Each key and value is rendered recursively and becomes one field name and value
                // pair.
                b.append(deepToString(e.getKey()), deepToString(e.getValue()));
            }

            return b.toString();
        } else if (ClassUtils.isPrimitiveWrapper(t.getClass()) || (t instanceof CharSequence)) {
            return t.toString();
        }

        return reflectionToString(t);
    }
}
