// Stand-in for the host platform's IPageCache: only what this SDK calls.
package kd.bos.form;

/**
 * The server-side cache of one page: plain text entries and big objects.
 */
public interface IPageCache {

    String get(String key);

    void put(String key, String value);

    void remove(String key);

    String getBigObject(String key);

    void putBigObject(String key, String value);

    void removeBigObject(String key);
}
