/*
 * Holds the in-memory list of pending report DTOs that ReportCacheInvoker filters and persists.
 * The list-taking constructor uses the given list itself, or a fresh empty one when the argument
 * is null or empty, and each setter appends to that list. setAreaCacheDto also retires an earlier
 * area setting that the new one replaces.
 */
package kd.sdk.sihc.soehrr.common.report.invoker;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import kd.hr.hbp.common.util.HRCollUtil;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;
import kd.sdk.sihc.soehrr.common.report.dto.AreaSettingDto;
import kd.sdk.sihc.soehrr.common.report.dto.ReportCacheDto;

/**
 * 缓存批量数据操作
 */
public abstract class BatchCacheInvoker implements CacheObjInvoker, Serializable {

    private static final long serialVersionUID = -6391691991177619091L;

    protected List<ReportCacheDto> cacheDtoList;

    public BatchCacheInvoker() {
    }

    public BatchCacheInvoker(List<ReportCacheDto> cacheDtoList) {
        // The methods below dereference cacheDtoList, which the no-arg constructor leaves null, so
        // subclasses should come through this constructor.
        if (HRCollUtil.isEmpty(cacheDtoList)) {
            this.cacheDtoList = Lists.newArrayListWithExpectedSize(10);
        } else {
            this.cacheDtoList = cacheDtoList;
        }
    }

    @Override
    public void setCacheDtoList(List cacheDtoList) {
        this.cacheDtoList.addAll(cacheDtoList);
    }

    @Override
    public void setCacheDto(ReportCacheDto dto) {
        this.cacheDtoList.add(dto);
    }

    @Override
    public void setAreaCacheDto(AreaSettingDto dto) {
        // 跳过已标记删除的数据
        for (ReportCacheDto cacheDto : cacheDtoList) {
            if (cacheDto.getOperate() == OperateEnum.DELETE) {
                continue;
            }
            // 若在缓存中存在类型相同的 设置数据，删除该数据
            if (!(cacheDto instanceof AreaSettingDto)) {
                continue;
            }
            AreaSettingDto areaSettingDto = (AreaSettingDto) cacheDto;
            // An entry is replaced only when it is not already DELETE, is an AreaSettingDto with
            // the same areaSetting (compared with ==) and the same areaPoint, and the incoming dto
            // is ADD; it is then marked DELETE and the scan stops at that first match.
            if (areaSettingDto.getAreaSetting() == dto.getAreaSetting()) {
                // 新增相同区域的设置时，将已有数据的操作转换为删除操作
                if (HRStringUtils.equals(dto.getAreaPoint(), areaSettingDto.getAreaPoint())) {
                    if (dto.getOperate() == OperateEnum.ADD) {
                        cacheDto.setOperate(OperateEnum.DELETE);
                        break;
                    }
                }
            }
        }
        // The new dto is appended in every case, even when nothing was marked for deletion.
        this.cacheDtoList.add(dto);
    }

    @Override
    public List<ReportCacheDto> getCacheDtoList() {
        return cacheDtoList;
    }

    @Override
    public void clearCache() {
        this.cacheDtoList.clear();
    }
}
