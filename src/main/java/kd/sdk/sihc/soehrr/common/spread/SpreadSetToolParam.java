/*
 * Bundles a collect type, a report type and an array of report-variable DynamicObjects into a
 * single mutable argument object. Fields are protected, so subclasses can read them directly, and
 * the no-argument constructor leaves every field null.
 */
package kd.sdk.sihc.soehrr.common.spread;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 描述：组合exltemplatetoool方法入参
 */
public class SpreadSetToolParam {
    protected String collectType;
    protected String rptType;
    protected DynamicObject[] reportVar;

    public SpreadSetToolParam() {
    }

    /**
     * rptType stays null here and must be set separately.
     */
    public SpreadSetToolParam(String collectType, DynamicObject[] reportVar) {
        this.collectType = collectType;
        this.reportVar = reportVar;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public DynamicObject[] getReportVar() {
        return reportVar;
    }

    public void setReportVar(DynamicObject[] reportVar) {
        this.reportVar = reportVar;
    }

    public String getRptType() {
        return rptType;
    }

    public void setRptType(String rptType) {
        this.rptType = rptType;
    }
}
