/*
 * Carries the inputs of the addExtCalculate hook: the report data set, the query filter info and
 * the set of queried fields.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.entity.report.FilterInfo;

/**
 * 报表字段计算拓展参数模型
 */
public class CadreFileReportExtCalculateDTO {

    private DataSet dataSet;

    private FilterInfo filterInfo;

    private Set<String> queryFieldSet;

    /**
     * Leaves all three fields null.
     */
    public CadreFileReportExtCalculateDTO() {
    }

    public CadreFileReportExtCalculateDTO(DataSet dataSet, FilterInfo filterInfo, Set<String> queryFieldSet) {
        this.dataSet = dataSet;
        this.filterInfo = filterInfo;
        this.queryFieldSet = queryFieldSet;
    }

    /**
     * 获取数据集
     *
     * @return 数据集
     */
    public DataSet getDataSet() {
        return dataSet;
    }

    /**
     * 设置数据集
     *
     * @param dataSet 数据集
     */
    public void setDataSet(DataSet dataSet) {
        // CadreFileReportExtCommon calls this after each hook that returns a non-null data set, so
        // the next hook reads the newer one. filterInfo and queryFieldSet have no setter and keep
        // their constructor values.
        this.dataSet = dataSet;
    }

    /**
     * 获取查询的过滤参数
     *
     * @return 过滤参数
     */
    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public Set<String> getQueryFieldSet() {
        return queryFieldSet;
    }

    @Override
    public String toString() {
        return "CadreFileReportExtCalculateDTO{" +
                "dataSet=" + dataSet +
                ", filterInfo=" + filterInfo +
                ", queryFieldSet=" + queryFieldSet +
                '}';
    }
}
