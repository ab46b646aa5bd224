/*
 * Holds the values shown in a spreadsheet status bar: status, data source, cell name, conversion
 * status, formula status and whether the cell formula is locked. Only setSource transforms its
 * input; every other accessor stores or returns its value unchanged.
 */
package kd.sdk.sihc.soehrr.common.spread;

import java.util.Locale;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.util.StringUtils;

public class StatusBarModel {

    private String status;
    private String source;

    private String cellNameStr;
    private String convertStatus;
    private String cellFormulaStatus;
    private boolean cellFormulaLock;

    public boolean isCellFormulaLock() {
        return cellFormulaLock;
    }

    public void setCellFormulaLock(boolean cellFormulaLock) {
        this.cellFormulaLock = cellFormulaLock;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCellNameStr() {
        return cellNameStr;
    }

    public void setCellNameStr(String cellNameStr) {
        this.cellNameStr = cellNameStr;
    }

    public String getConvertStatus() {
        return convertStatus;
    }

    public void setConvertStatus(String convertStatus) {
        this.convertStatus = convertStatus;
    }

    public String getCellFormulaStatus() {
        return cellFormulaStatus;
    }

    public void setCellFormulaStatus(String cellFormulaStatus) {
        this.cellFormulaStatus = cellFormulaStatus;
    }

    /**
     * 设置数据来源，为空时保持原值
     */
    public void setSource(String source) {
        // Null or empty input leaves the previous source in place, so this setter cannot clear it.
        // Otherwise the value is inserted into the localized label template loaded under key
        // StatusBarModel_1, formatted with Locale.ROOT.
        if (!StringUtils.isEmpty(source)) {
            this.source = String.format(Locale.ROOT,
                ResManager.loadKDString("数据来源：%s", "StatusBarModel_1", "sihc-soehrr-common", new Object[0]), source);
        }
    }

    /**
     * Returns the formatted label, not the raw value passed to setSource.
     */
    public String getSource() {
        return source;
    }
}
