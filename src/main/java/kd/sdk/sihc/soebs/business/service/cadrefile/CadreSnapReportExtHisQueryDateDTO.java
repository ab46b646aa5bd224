/*
 * Carries the report FilterInfo to addExtHisQueryDate plugins. The field is set only by the
 * one-argument constructor and has no setter. An instance built with the no-argument constructor
 * therefore returns null from getFilterInfo.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import kd.bos.entity.report.FilterInfo;
import kd.sdk.annotation.SdkPublic;

/**
 * @classname: CadreSnapReportExtHisQueryDateDTO 干部档案历史报表扩展 查询时间入参
 */
@SdkPublic
public class CadreSnapReportExtHisQueryDateDTO {

    private FilterInfo filterInfo;

    public CadreSnapReportExtHisQueryDateDTO() {
    }

    public CadreSnapReportExtHisQueryDateDTO(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    @Override
    public String toString() {
        return "QuitEmpReportExtHisQueryDateDTO{" +
                "filterInfo=" + filterInfo +
                '}';
    }
}
