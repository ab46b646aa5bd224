/*
 * Bundles what building a spreadsheet view model needs: the form view, its client proxy, the
 * control key, a selector and the sheet manager.
 */
package kd.sdk.sihc.soehrr.common.spread;

import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;

/**
 * Description：电子表格视图模型组装参数
 *
 */
public class SpreadModelParam {

    private IFormView view;

    private SheetManager sheetManager;

    private IClientViewProxy proxy;

    private String spreadKey;

    private SpreadSelector selector;

    public SpreadSelector getSelector() {
        return this.selector;
    }

    public void setSelector(SpreadSelector selector) {
        this.selector = selector;
    }

    public IFormView getView() {
        return this.view;
    }

    public void setView(IFormView view) {
        this.view = view;
    }

    /**
     * Loads the manager from the view's page cache on first use, so the view must be set
     * beforehand. If nothing is cached the field stays null, and the next call tries again.
     */
    public SheetManager getSheetManager() {
        if (sheetManager == null) {
            sheetManager = SheetManager.getSheetFromView(this.view);
        }
        return this.sheetManager;
    }

    public void setSheetManager(SheetManager sheetManager) {
        this.sheetManager = sheetManager;
    }

    public IClientViewProxy getProxy() {
        return this.proxy;
    }

    public void setProxy(IClientViewProxy proxy) {
        this.proxy = proxy;
    }

    public String getSpreadKey() {
        return this.spreadKey;
    }

    public void setSpreadKey(String spreadKey) {
        this.spreadKey = spreadKey;
    }

}
