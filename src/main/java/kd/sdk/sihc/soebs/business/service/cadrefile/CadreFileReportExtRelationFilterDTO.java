/*
 * Carries the filter info and the relation map to the addExtReletionFilter hook. The map goes from
 * a string key to a list of QFilter conditions. The getter returns the very map passed in, so
 * extensions add or change entries in place and the caller sees them.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.List;
import java.util.Map;

import kd.bos.entity.report.FilterInfo;
import kd.bos.orm.query.QFilter;
import kd.sdk.annotation.SdkPublic;

/**
 * 拓展关联实体过滤条件参数模型
 */
@SdkPublic
public class CadreFileReportExtRelationFilterDTO {
    private FilterInfo filterInfo;

    private Map<String, List<QFilter>> reletionMap;

    /**
     * Leaves both fields null; there are no setters to fill them later.
     */
    public CadreFileReportExtRelationFilterDTO() {

    }

    public CadreFileReportExtRelationFilterDTO(FilterInfo filterInfo, Map<String, List<QFilter>> reletionMap) {
        this.filterInfo = filterInfo;
        this.reletionMap = reletionMap;
    }

    /**
     * 获取查询的过滤参数
     *
     * @return 过滤参数
     */
    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    /**
     * 获取关联实体集合
     *
     * @return 关联实体集合
     */
    public Map<String, List<QFilter>> getReletionMap() {
        return reletionMap;
    }

    @Override
    public String toString() {
        return "CadreFileReportExtRelationFilterDTO{" +
                "filterInfo=" + filterInfo +
                ", reletionMap=" + reletionMap +
                '}';
    }
}
