/*
 * Holds one drop-down item as a serializable bean made of a key, an icon, a localized title, a
 * callback and an invoke action. The no-argument constructor leaves every field null for the
 * setters to fill.
 */
package kd.sdk.sihc.soehrr.common.spread.toolbar;

import java.io.Serializable;

import kd.bos.dataentity.entity.LocaleString;

/**
 * One drop-down item of a {@link ToolCusBar}.
 */
public class ToolCusBarItem implements Serializable {

    private static final long serialVersionUID = 6098273145526037781L;

    private String key;
    private String icon;
    private LocaleString title;
    private String callback;
    private String invokeAction;

    public ToolCusBarItem() {
        super();
    }

    /**
     * Arguments go to the fields in this order: key, icon, title, callback, invokeAction. Swapping
     * two of the String arguments still compiles but mislabels the item.
     */
    public ToolCusBarItem(String key, String icon, LocaleString title, String callback, String invokeAction) {
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.callback = callback;
        this.invokeAction = invokeAction;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public LocaleString getTitle() {
        return title;
    }

    public void setTitle(LocaleString title) {
        this.title = title;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getInvokeAction() {
        return invokeAction;
    }

    public void setInvokeAction(String invokeAction) {
        this.invokeAction = invokeAction;
    }
}
