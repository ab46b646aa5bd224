/*
 * Sends five extension hooks of the cadre file snapshot report to every
 * CadreFileSnapReportExtService plugin through HRPluginProxy. Each method wraps its arguments in a
 * DTO, builds a new proxy and calls callReplace, which runs the lambda on each plugin and gathers
 * the returned values into a list. The void hooks ignore that list. addExtCalculate passes the
 * DataSet from plugin to plugin through the DTO, and addExtHisQueryDate picks the last non-null
 * date. No state is kept between calls.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.Date;
import java.util.List;
import java.util.Set;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.report.FilterInfo;
import kd.bos.entity.report.ReportColumn;
import kd.bos.metadata.entity.EntityItem;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.service.diff.HRPluginProxy;

/**
 * sihc业务报表的扩展
 *
 * @see CadreFileSnapReportExtService 查看实现类/扩展点
 */
public class CadreFileSnapReportExtCommon {

    /**
     * This holds the same name string the other methods pass as a literal. Only addExtHisQueryDate
     * reads this constant.
     */
    private static final String CADREFILESNAPREPORTEXTSERVICE_NAME = "kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileSnapReportExtService";

    /**
     * 配置自定义字段
     *
     * @param column 表头
     * @param property 实体
     * @param field 字段
     * @param cadreBy 人员字段Key
     */
    public static void addExtColumnByType(ReportColumn column, EntityItem<?> property, String field, DynamicObject cadreBy) {

        // Every plugin receives this one DTO instance, so a change one plugin makes to it is
        // visible to the plugins after it.
        CadreFileSnapReportExtColumnDTO cadreFileSnapReportExtColumnDTO = new CadreFileSnapReportExtColumnDTO(column, property, field, cadreBy);
        HRPluginProxy<CadreFileSnapReportExtService> pluginProxy = new HRPluginProxy(null, CadreFileSnapReportExtService.class, "kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileSnapReportExtService", null);
        // The hook is void, so the lambda returns null and the list callReplace collects is
        // discarded.
        pluginProxy.callReplace((plugin) -> {
            plugin.addExtColumnByType(cadreFileSnapReportExtColumnDTO);
            return null;
        });
    }

    /**
     * 在查询列表增加的自定义条件过滤
     *
     * @param filterInfo 查询参数
     * @param qfs 过滤条件
     */
    public static void addExtQueryFilter(FilterInfo filterInfo, QFilter qfs) {
        // Every plugin receives this one DTO instance holding filterInfo and qfs.
        CadreFileSnapReportExtQueryFilterDTO cadreFileSnapReportExtQueryFilterDTO = new CadreFileSnapReportExtQueryFilterDTO(filterInfo, qfs);
        HRPluginProxy<CadreFileSnapReportExtService> pluginProxy = new HRPluginProxy(null, CadreFileSnapReportExtService.class, "kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileSnapReportExtService", null);
        pluginProxy.callReplace((plugin) -> {
            plugin.addExtQueryFilter(cadreFileSnapReportExtQueryFilterDTO);
            return null;
        });
    }

    /**
     * 对查询列表的计算、排序、自定义过滤操作
     * @param dataSet 报表
     * @param filterInfo 查询参数
     * @param selectFields 列表模型字段
     * @return 最后一个扩展返回的报表，无扩展结果时返回原报表
     */
    public static DataSet addExtCalculate(DataSet dataSet, FilterInfo filterInfo, Set<String> selectFields) {
        CadreFileSnapReportExtCalculateDTO cadreFileSnapReportExtCalculateDTO = new CadreFileSnapReportExtCalculateDTO(dataSet, filterInfo, selectFields);
        HRPluginProxy<CadreFileSnapReportExtService> pluginProxy = new HRPluginProxy(null, CadreFileSnapReportExtService.class, "kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileSnapReportExtService", null);
        List<DataSet> dataSetList = pluginProxy.callReplace((plugin) -> {
            DataSet result = plugin.addExtCalculate(cadreFileSnapReportExtCalculateDTO);
            // A null result is not written back, so the next plugin still reads the last non-null
            // report held in the DTO.
            if (result != null) {
                cadreFileSnapReportExtCalculateDTO.setDataSet(result);
            }
            return result;
        });
        // Each plugin gets the report the one before it returned, and the last plugin's DataSet
        // is kept. With no plugins, the incoming dataSet is returned unchanged.
        return dataSetList.isEmpty() ? dataSet : dataSetList.get(dataSetList.size() - 1);
    }

    /**
     * 修改扩展列表的查询数据信息 查询实体，字段
     */
    public static void addExtQueryFields(Set<String> selectProperties) {
        // Every plugin receives this DTO, which wraps the caller's selectProperties set.
        CadreFileSnapReportExtQueryFieldsDTO queryFieldsDTO = new CadreFileSnapReportExtQueryFieldsDTO(selectProperties);
        HRPluginProxy<CadreFileSnapReportExtService> pluginProxy = new HRPluginProxy(null, CadreFileSnapReportExtService.class, "kd.sdk.sihc.soebs.business.service.cadrefile.CadreFileSnapReportExtService", null);
        pluginProxy.callReplace((plugin) -> {
            plugin.addExtQueryFields(queryFieldsDTO);
            return null;
        });
    }

    /**
     * 干部档案历史报表增加的查询日期
     */
    public static Date addExtHisQueryDate(FilterInfo filterInfo) {
        CadreSnapReportExtHisQueryDateDTO queryDateDTO = new CadreSnapReportExtHisQueryDateDTO(filterInfo);
        HRPluginProxy<CadreFileSnapReportExtService> pluginProxy = new HRPluginProxy(null, CadreFileSnapReportExtService.class, CADREFILESNAPREPORTEXTSERVICE_NAME, null);
        List<Date> dateList = pluginProxy.callReplace((plugin) -> {
            return plugin.addExtHisQueryDate(queryDateDTO);
        });
        // With no plugins, or none answering, the caller gets null and no extra query date
        // applies.
        if (dateList.isEmpty()) {
            return null;
        }
        // This scans from the end, so the last plugin that returned a non-null date wins; for
        // example, results [d1, d2, null] yield d2.
        for (int i = dateList.size() - 1; i >= 0; i--) {
            Date date = dateList.get(i);
            if (date != null) {
                return date;
            }
        }
        // This is reached only when every plugin returned null.
        return null;
    }

}
