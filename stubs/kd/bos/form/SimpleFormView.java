// Stand-in for the host platform's form view: only what this SDK calls.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

/**
 * A form view holding a map page cache, its show parameter, a data model, its controls by key,
 * the enabled state set per key and an optional parent view.
 */
public class SimpleFormView implements IFormView {

    private final IPageCache pageCache = new MapPageCache();

    private final FormShowParameter formShowParameter = new FormShowParameter();

    private final Map<String, Object> controls = new HashMap<>();

    private final Map<String, Boolean> enabled = new HashMap<>();

    private IDataModel model;

    private IFormView parentView;

    public SimpleFormView(IDataModel model) {
        this.model = model;
    }

    @Override
    public IPageCache getPageCache() {
        return pageCache;
    }

    @Override
    public IFormView getParentView() {
        return parentView;
    }

    public void setParentView(IFormView parentView) {
        this.parentView = parentView;
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    @Override
    public IDataModel getModel() {
        return model;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getControl(String key) {
        return (T) controls.get(key);
    }

    public void addControl(String key, Object control) {
        controls.put(key, control);
    }

    @Override
    public void setEnable(Boolean enable, String... keys) {
        for (String key : keys) {
            enabled.put(key, enable);
        }
    }

    /** The state last set for the key by setEnable, or null when never set. */
    public Boolean getEnable(String key) {
        return enabled.get(key);
    }
}
