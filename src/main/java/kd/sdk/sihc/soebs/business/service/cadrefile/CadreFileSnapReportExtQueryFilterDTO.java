/*
 * This is the snapshot-report form of the query-filter DTO. Both constructors pass through to
 * CadreFileReportExtQueryFilterDTO unchanged, and it adds no fields.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import kd.bos.entity.report.FilterInfo;
import kd.bos.orm.query.QFilter;

/**
 * @classname: CadreFileSnapReportExtQueryFilterDTO 在查询列表增加的自定义查询
 */
public class CadreFileSnapReportExtQueryFilterDTO extends CadreFileReportExtQueryFilterDTO {

    public CadreFileSnapReportExtQueryFilterDTO() {
    }

    public CadreFileSnapReportExtQueryFilterDTO(FilterInfo filterInfo, QFilter qfs) {
        super(filterInfo, qfs);
    }
}
