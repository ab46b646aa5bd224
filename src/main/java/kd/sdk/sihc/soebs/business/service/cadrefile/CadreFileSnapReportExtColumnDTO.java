/*
 * A CadreFileReportExtColumnDTO subtype that adds nothing but constructors, so it holds the same
 * column, entity item, map key and map value.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.report.ReportColumn;
import kd.bos.metadata.entity.EntityItem;

/**
 * 历史快照表新增字段扩展
 */
public class CadreFileSnapReportExtColumnDTO extends CadreFileReportExtColumnDTO {

    public CadreFileSnapReportExtColumnDTO() {
    }

    /**
     * Passes all four arguments straight to the parent constructor.
     */
    public CadreFileSnapReportExtColumnDTO(ReportColumn column, EntityItem<?> entityItem, String mapKey, DynamicObject mapValue) {
        super(column, entityItem, mapKey, mapValue);
    }
}
