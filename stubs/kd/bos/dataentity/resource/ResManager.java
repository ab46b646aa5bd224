// Stand-in for the host platform's ResManager: only what this SDK calls.
package kd.bos.dataentity.resource;

public class ResManager {

    /**
     * Returns the default text; callers format it themselves, so "%s" is kept.
     */
    public static String loadKDString(String text, String key, String project, Object... args) {
        return text;
    }
}
