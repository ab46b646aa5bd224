/*
 * Holds one toolbar group as a serializable bean. Its items are typed as Object, so one group can
 * mix item kinds.
 */
package kd.sdk.sihc.soehrr.common.spread.toolbar;

import java.io.Serializable;
import java.util.List;

/**
 * One toolbar group: its key, its name and its items in display order.
 */
public class ToolBarGroup implements Serializable {

    private static final long serialVersionUID = -2365184712390452211L;

    private String key;

    private String name;

    /**
     * Null until setToolbarItems runs; the list is stored and returned as given, so a caller that
     * changes it changes the group.
     */
    private List<Object> toolbarItems;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Object> getToolbarItems() {
        return toolbarItems;
    }

    public void setToolbarItems(List<Object> toolbarItems) {
        this.toolbarItems = toolbarItems;
    }
}
