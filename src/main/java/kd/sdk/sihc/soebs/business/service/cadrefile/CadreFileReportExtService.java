/*
 * Hook interface that the report calls through CadreFileReportExtCommon. Every method has a
 * default, so an extension overrides only the hooks it needs. The void defaults are empty and
 * change nothing.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import kd.bos.algo.DataSet;

/**
 * 干部档案布局拓展报表拓展业务接口
 */
public interface CadreFileReportExtService {

    /**
     * 新增字段逻辑拓展
     *
     * @param cadreFileReportExtColumnDTO 干部档案整合数据
     */
    default void addExtColumnByType(CadreFileReportExtColumnDTO cadreFileReportExtColumnDTO) {
    }

    /**
     * 新增字段逻辑拓展
     *
     * @param cadreFileReportExtCalculateDTO 数据集
     */
    default DataSet addExtCalculate(CadreFileReportExtCalculateDTO cadreFileReportExtCalculateDTO) {
        // Returning the DTO's data set unchanged means an extension that does not override this
        // hook passes on whatever data set the chain has reached so far.
        return cadreFileReportExtCalculateDTO.getDataSet();
    }

    /**
     * 添加历史快照表字段
     *
     * @param cadreFileReportExtQueryFieldsDTO 查询字段集合
     */
    default void addExtQueryFields(CadreFileReportExtQueryFieldsDTO cadreFileReportExtQueryFieldsDTO) {
    }

    /**
     * 拓展查询条件
     *
     * @param cadreFileReportExtQueryFilterDTO 查询条件服务模型
     */
    default void addExtQueryFilter(CadreFileReportExtQueryFilterDTO cadreFileReportExtQueryFilterDTO) {
    }

    /**
     * 拓展关联实体条件
     *
     * @param cadreFileReportExtRelationFilterDTO   实体关系条件服务模型
     */
    default void addExtReletionFilter(CadreFileReportExtRelationFilterDTO cadreFileReportExtRelationFilterDTO) {

    }
}
