// Stand-in for the host platform's LocaleString: only what this SDK calls.
package kd.bos.dataentity.entity;

import java.io.Serializable;

/**
 * A text in one language.
 */
public class LocaleString implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String localeValue;

    public LocaleString(String localeValue) {
        this.localeValue = localeValue;
    }

    public String getLocaleValue() {
        return localeValue;
    }
}
