// Stand-in for the host platform's IFormView: only what this SDK calls.
package kd.bos.form;

/**
 * A page on the server: its cache, data, controls and the page that opened it.
 */
public interface IFormView {

    IPageCache getPageCache();

    IFormView getParentView();

    FormShowParameter getFormShowParameter();

    IDataModel getModel();

    <T> T getControl(String key);

    void setEnable(Boolean enable, String... keys);
}
