/*
 * Static entry points through which extensions adjust the cadre file report. Each method wraps its
 * arguments in the matching DTO and builds an HRPluginProxy for CadreFileReportExtService under a
 * fixed name. It then calls callReplace with a lambda that invokes the matching hook. The four
 * void hooks return null and reach the caller only through the objects handed in, such as the
 * field set, the filter or the relation map. addExtCalculate is the one that returns a value.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.metadata.entity.EntityItem;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.service.diff.HRPluginProxy;

/**
 * 干部档案报表拓展入口
 */
public class CadreFileReportExtCommon {
    /**
     * Equals the fully qualified name of CadreFileReportExtService and is used by every proxy
     * built below.
     */
    private static final String CADREFILEREPORTEXTSERVICE_NAME = "kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileReportExtService";

    /**
     * 拓展查询历史快照表字段
     *
     * @param queryFieldSet 查询字段集合
     */
    public static void addExtQueryFields(Set<String> queryFieldSet) {
        CadreFileReportExtQueryFieldsDTO cadreFileReportExtQueryFieldsDTO = new CadreFileReportExtQueryFieldsDTO(queryFieldSet);
        // A new proxy is built on each call; nothing is kept between calls.
        HRPluginProxy<CadreFileReportExtService> pluginProxy = new HRPluginProxy<>(null, CadreFileReportExtService.class, CADREFILEREPORTEXTSERVICE_NAME, null);
        // The lambda returns null because the hook is void. Fields an extension adds land in
        // queryFieldSet itself, which the DTO holds by reference.
        pluginProxy.callReplace(service -> {
            service.addExtQueryFields(cadreFileReportExtQueryFieldsDTO);
            return null;
        });
    }

    /**
     * 拓展查询条件
     *
     * @param filterInfo 查询条件服务模型
     * @param filter     查询条件
     */
    public static void addExtQueryFilter(FilterInfo filterInfo, QFilter filter) {
        CadreFileReportExtQueryFilterDTO cadreFileReportExtQueryFilterDTO = new CadreFileReportExtQueryFilterDTO(filterInfo, filter);
        HRPluginProxy<CadreFileReportExtService> pluginProxy = new HRPluginProxy<>(null, CadreFileReportExtService.class, CADREFILEREPORTEXTSERVICE_NAME, null);
        // Extensions get the caller's QFilter object, so any change is made on it in place rather
        // than returned.
        pluginProxy.callReplace(service -> {
            service.addExtQueryFilter(cadreFileReportExtQueryFilterDTO);
            return null;
        });

    }

    /**
     * 新增字段逻辑拓展
     *
     * @param entityItem 服务字段对象
     * @param column     实体字段对象
     * @param mapKey     随人数据key
     * @param mapValue   随人数据value
     */
    public static void addExtColumnByType(ReportColumn column, EntityItem<?> entityItem, String mapKey, DynamicObject mapValue) {
        // One DTO is built per call and handed to the hook. mapKey and mapValue pass through
        // unchanged.
        CadreFileReportExtColumnDTO cadreFileReportExtColumnDTO = new CadreFileReportExtColumnDTO(column, entityItem, mapKey, mapValue);
        HRPluginProxy<CadreFileReportExtService> pluginProxy = new HRPluginProxy<>(null, CadreFileReportExtService.class, CADREFILEREPORTEXTSERVICE_NAME, null);
        pluginProxy.callReplace(service -> {
            service.addExtColumnByType(cadreFileReportExtColumnDTO);
            return null;
        });
    }

    /**
     * 新增字段逻辑拓展
     *
     * @param dataSet 数据集
     */
    public static DataSet addExtCalculate(DataSet dataSet, FilterInfo filterInfo, Set<String> queryFieldSet) {
        CadreFileReportExtCalculateDTO cadreFileReportExtCalculateDTO = new CadreFileReportExtCalculateDTO(dataSet, filterInfo, queryFieldSet);
        HRPluginProxy<CadreFileReportExtService> pluginProxy = new HRPluginProxy<>(null, CadreFileReportExtService.class, CADREFILEREPORTEXTSERVICE_NAME, null);
        // With no result, the input data set is kept. Otherwise each extension gets the data set
        // the one before it returned, and the last result in the list is used.
        List<DataSet> dataSetList = pluginProxy.callReplace(service -> {
            DataSet result = service.addExtCalculate(cadreFileReportExtCalculateDTO);
            if (result != null) {
                // Skipping null keeps the last non-null data set in the DTO for the next hook.
                cadreFileReportExtCalculateDTO.setDataSet(result);
            }
            return result;
        });
        return dataSetList.isEmpty() ? dataSet : dataSetList.get(dataSetList.size() - 1);
    }

    /**
     * 拓展实体关系条件
     */
    public static void addExtReletionFilter(FilterInfo filterInfo, Map<String, List<QFilter>> reletionMap) {
        // The relation map is passed by reference, so extensions add or change its per-key filter
        // lists in place.
        CadreFileReportExtRelationFilterDTO cadreFileReportExtRelationFilterDTO = new CadreFileReportExtRelationFilterDTO(filterInfo, reletionMap);
        HRPluginProxy<CadreFileReportExtService> pluginProxy = new HRPluginProxy<>(null, CadreFileReportExtService.class, CADREFILEREPORTEXTSERVICE_NAME, null);
        pluginProxy.callReplace(service -> {
            service.addExtReletionFilter(cadreFileReportExtRelationFilterDTO);
            return null;
        });
    }

}
