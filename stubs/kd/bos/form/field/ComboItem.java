// Stand-in for the host platform's ComboItem: only what this SDK calls.
package kd.bos.form.field;

import kd.bos.dataentity.entity.LocaleString;

/**
 * One option of a combo field: a caption and a value.
 */
public class ComboItem {

    private LocaleString caption;

    private String value;

    public LocaleString getCaption() {
        return caption;
    }

    public void setCaption(LocaleString caption) {
        this.caption = caption;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
