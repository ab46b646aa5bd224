package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.Date;

import kd.bos.algo.DataSet;

/**
 * sihc 业务报表扩展点
 * @see CadreFileSnapReportExtCommon 查看调用方法
 */
public interface CadreFileSnapReportExtService {

    /**
     * 配置自定义字段
     * @param cadreFileSnapReportExtColumnDTO 表头、实体、实体字段及人员
     */
    default void addExtColumnByType(CadreFileSnapReportExtColumnDTO cadreFileSnapReportExtColumnDTO) {

    }

    /**
     * 在查询列表增加的自定义条件过滤
     * @param cadreFileSnapReportExtQueryFilterDTO 查询参数及过滤条件
     */
    default void addExtQueryFilter(CadreFileSnapReportExtQueryFilterDTO cadreFileSnapReportExtQueryFilterDTO) {

    }

    /**
     * 对查询列表的计算、排序、自定义过滤操作
     * @param cadreFileSnapReportExtCalculateDTO 报表、查询参数及列表模型字段
     * @return 处理后的报表，默认返回原报表
     */
    default DataSet addExtCalculate(CadreFileSnapReportExtCalculateDTO cadreFileSnapReportExtCalculateDTO) {
        // This default returns whatever the DTO holds: the report of the plugin before it.
        return cadreFileSnapReportExtCalculateDTO.getDataSet();
    }

    /**
     * 修改扩展列表的查询数据信息 查询实体，字段
     */
    default void addExtQueryFields(CadreFileSnapReportExtQueryFieldsDTO cadreFileSnapReportExtQueryFieldsDTO) {

    }

    /**
     * 干部档案历史报表增加的查询日期
     */
    default Date addExtHisQueryDate(CadreSnapReportExtHisQueryDateDTO cadreSnapReportExtHisQueryDateDTO) {
        // Null means no date; the caller skips nulls and falls back to earlier plugins.
        return null;
    }
}
