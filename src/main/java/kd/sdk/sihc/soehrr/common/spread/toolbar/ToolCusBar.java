/*
 * Serializable holder for a toolbar entry, with a key, an icon, a localized title, whether the
 * title shows, a drop-down type, a callback, an invoke action and a list of drop-down items. It
 * only stores these values through getters, setters and two constructors; nothing here reads or
 * checks them, so their meaning comes from the code that consumes the bar.
 */
package kd.sdk.sihc.soehrr.common.spread.toolbar;

import java.io.Serializable;
import java.util.List;

import kd.bos.dataentity.entity.LocaleString;

public class ToolCusBar implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -4969996065210993928L;
    protected String key;
    protected String icon;
    protected LocaleString title;
    /**
     * Defaults to true when the no-argument constructor is used.
     */
    protected boolean showTitle = true;
    /**
     * Defaults to 0; the values it may take are not checked here.
     */
    protected int dropDownType = 0;
    protected String callback;
    protected String invokeAction;
    /**
     * Held by reference: setItems and the full constructor store the caller's list, and getItems
     * returns that same list, so later changes to it show up in this bar. It stays null until set.
     */
    protected List<ToolCusBarItem> items;

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public int getDropDownType() {
        return dropDownType;
    }

    public void setDropDownType(int dropDownType) {
        this.dropDownType = dropDownType;
    }

    public List<ToolCusBarItem> getItems() {
        return items;
    }

    public void setItems(List<ToolCusBarItem> dropDownItemList) {
        this.items = dropDownItemList;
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

    public ToolCusBar() {
        super();
    }

    public ToolCusBar(String key, String icon, LocaleString title, boolean showTitle, int dropDownType,
            String callback, String invokeAction, List<ToolCusBarItem> items) {
        super();
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.showTitle = showTitle;
        this.dropDownType = dropDownType;
        this.callback = callback;
        this.invokeAction = invokeAction;
        this.items = items;
    }

}
