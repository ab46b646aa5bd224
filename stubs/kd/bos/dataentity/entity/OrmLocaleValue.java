// Stand-in for the host platform's OrmLocaleValue: only what this SDK calls.
package kd.bos.dataentity.entity;

/**
 * The text of a multi-language property as a record holds it.
 */
public class OrmLocaleValue extends LocaleString {

    private static final long serialVersionUID = 1L;

    public OrmLocaleValue(String localeValue) {
        super(localeValue);
    }
}
