/*
 * A CadreFileReportExtCalculateDTO subtype that adds nothing but constructors, so it carries the
 * same data set, filter info and field set.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.entity.report.FilterInfo;

/**
 * 历史快照表新增字段扩展
 */
public class CadreFileSnapReportExtCalculateDTO extends CadreFileReportExtCalculateDTO {

    public CadreFileSnapReportExtCalculateDTO() {
    }

    public CadreFileSnapReportExtCalculateDTO(DataSet dataSet, FilterInfo filterInfo, Set<String> queryFieldSet) {
        // All three values go to the parent constructor unchanged.
        super(dataSet, filterInfo, queryFieldSet);
    }
}
