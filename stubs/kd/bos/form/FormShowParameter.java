// Stand-in for the host platform's FormShowParameter: only what this SDK calls.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters a page was opened with; the host fills the custom ones.
 */
public class FormShowParameter {

    private final Map<String, Object> customParams = new HashMap<>();

    public Object getCustomParam(String key) {
        return customParams.get(key);
    }

    public void setCustomParam(String key, Object value) {
        customParams.put(key, value);
    }
}
