package kd.sdk.sihc.soehrr.common.report.invoker;

import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.sdk.sihc.soehrr.common.report.dto.AreaSettingDto;
import kd.sdk.sihc.soehrr.common.report.dto.ReportCacheDto;

/**
 * 调用者模式 报表配置缓存调用者
 * 提供方法对报表的新增,修改,删除操作放入缓存中
 */
public interface CacheObjInvoker<T extends ReportCacheDto> {

    void delete();

    List<ReportCacheDto> getDelete(String entityId);

    /**
     * Keyed by entity id, with one list of DELETE-marked dtos per entity.
     */
    Map<String, List<ReportCacheDto>> getAllDelete();

    void add();

    List<ReportCacheDto> getAdd(String entityId);

    /**
     * Keyed by entity id, with one list of ADD-marked dtos per entity.
     */
    Map<String, List<ReportCacheDto>> getAllAdd();

    List<ReportCacheDto> query(String entityId);

    List<ReportCacheDto> query();

    /**
     * 根据实体id  获取所有加载的缓存数据
     * @param entityId
     * @return
     */
    List<ReportCacheDto> getAllByEntityId(String entityId);

    /**
     * 根据实体id 获取 可用的缓存数据（operate != delete 的数据）
     * @param entityId 实体id
     * @return
     */
    List<ReportCacheDto> getAllEnableByEntityId(String entityId);

    void clearCache();

    /**
     * 清除查询缓存
     */
    void clearQuery(String entityId);

    void clearAdd(String entityId);

    /**
     * 查询 转换所有缓存数据为 新增
     */
    void queryConvertAdd();

    /**
     * 设置缓存的 报表数据
     *
     */
    void setCacheDtoList(List<T> cacheDtoList);

    /**
     * 设置缓存的 报表数据
     *
     */
    void setCacheDto(T dto);

    /**
     * 添加代表当前选取范围的缓存
     * @param dto
     */
    void setAreaCacheDto(AreaSettingDto dto);

    List<ReportCacheDto> getCacheDtoList();

    /**
     * 新增报表对象至数据库中
     * @param reportConf
     */
    void add(DynamicObject reportConf);
}
