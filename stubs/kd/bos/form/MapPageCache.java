// Stand-in for the host platform's page cache: only what this SDK calls.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

/**
 * A page cache over two maps, one for entries and one for big objects.
 */
public class MapPageCache implements IPageCache {

    private final Map<String, String> values = new HashMap<>();

    private final Map<String, String> bigObjects = new HashMap<>();

    @Override
    public String get(String key) {
        return values.get(key);
    }

    @Override
    public void put(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void remove(String key) {
        values.remove(key);
    }

    @Override
    public String getBigObject(String key) {
        return bigObjects.get(key);
    }

    @Override
    public void putBigObject(String key, String value) {
        bigObjects.put(key, value);
    }

    @Override
    public void removeBigObject(String key) {
        bigObjects.remove(key);
    }
}
