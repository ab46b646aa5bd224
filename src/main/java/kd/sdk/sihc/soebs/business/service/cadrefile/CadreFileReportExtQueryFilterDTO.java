/*
 * Carries the filter info and the QFilter to the addExtQueryFilter hook. With no setters, an
 * extension changes the query only by acting on the filter object itself.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import kd.bos.entity.report.FilterInfo;
import kd.bos.orm.query.QFilter;

/**
 * 拓展查询条件参数模型
 */
public class CadreFileReportExtQueryFilterDTO {

    private FilterInfo filterInfo;

    private QFilter filter;

    public CadreFileReportExtQueryFilterDTO() {
    }

    public CadreFileReportExtQueryFilterDTO(FilterInfo filterInfo, QFilter filter) {
        this.filterInfo = filterInfo;
        this.filter = filter;
    }

    /**
     * 获取查询的过滤参数
     *
     * @return 过滤参数
     */
    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public QFilter getFilter() {
        return filter;
    }

    @Override
    public String toString() {
        // The printed label is ExtQueryFilterDTO, not the class name.
        return "ExtQueryFilterDTO{" +
                "filterInfo=" + filterInfo +
                ", filter=" + filter +
                '}';
    }
}
