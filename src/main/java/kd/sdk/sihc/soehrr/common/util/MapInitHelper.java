/*
 * Builds a LinkedHashMap from one to five key/value pairs. Each larger overload calls the next
 * smaller one and then puts its last pair, so entries iterate in argument order. A repeated key
 * keeps its first position but takes the later value.
 */
package kd.sdk.sihc.soehrr.common.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a mutable map, in insertion order, from up to five key/value pairs.
 */
public class MapInitHelper {

    public static <K, V> Map<K, V> ofMap(K k1, V v1) {
        Map<K, V> map = new LinkedHashMap<>();
        map.put(k1, v1);
        return map;
    }

    public static <K, V> Map<K, V> ofMap(K k1, V v1, K k2, V v2) {
        Map<K, V> map = ofMap(k1, v1);
        map.put(k2, v2);
        return map;
    }

    public static <K, V> Map<K, V> ofMap(K k1, V v1, K k2, V v2, K k3, V v3) {
        Map<K, V> map = ofMap(k1, v1, k2, v2);
        map.put(k3, v3);
        return map;
    }

    public static <K, V> Map<K, V> ofMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
        Map<K, V> map = ofMap(k1, v1, k2, v2, k3, v3);
        map.put(k4, v4);
        return map;
    }

    public static <K, V> Map<K, V> ofMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
        Map<K, V> map = ofMap(k1, v1, k2, v2, k3, v3, k4, v4);
        map.put(k5, v5);
        return map;
    }
}
