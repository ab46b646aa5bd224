/*
 * Applies the cached DTO list to the database and returns filtered views of it, keyed by each
 * DTO's operate flag and entityId. add(reportConf) first stamps the saved config id, and the
 * current entry id where it is missing, onto every ADD DTO; add() then groups the ADD DTOs by
 * entity and saves each group in one call. delete() likewise removes DELETE DTOs by id, one entity
 * at a time. queryConvertAdd swaps loaded QUERY DTOs for ADD copies so they are saved again;
 * neither add nor delete removes DTOs from the list afterwards.
 */
package kd.sdk.sihc.soehrr.common.report.invoker;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soehrr.common.enums.OperateEnum;
import kd.sdk.sihc.soehrr.common.report.dto.ReportCacheDto;

/**
 * 报表缓存数据操作
 *
 */
public class ReportCacheInvoker extends BatchCacheInvoker {

    private static final long serialVersionUID = -2211204754251608194L;

    public ReportCacheInvoker() {
        // Passing null makes the parent start with an empty list.
        super(null);
    }

    public ReportCacheInvoker(List<ReportCacheDto> cacheDtoList) {
        super(cacheDtoList);
    }

    @Override
    public void delete() {
        Map<String, List<ReportCacheDto>> entityIdMap = this.getAllDelete();
        for (Map.Entry<String, List<ReportCacheDto>> entry : entityIdMap.entrySet()) {
            String entityId = entry.getKey();
            List<ReportCacheDto> groupDtoList = entry.getValue();
            // DTOs that were never loaded have id 0, since id is set only by dyConvert2Dto or
            // setId.
            List<Long> ids = groupDtoList.stream()
                    .map(ReportCacheDto::getId)
                    .collect(Collectors.toList());
            HRBaseServiceHelper dao = new HRBaseServiceHelper(entityId);
            dao.delete(ids.toArray(new Long[0]));
        }
    }

    @Override
    public List<ReportCacheDto> getDelete(String entityId) {
        return this.cacheDtoList.stream()
                .filter(dto -> dto.getOperate() == OperateEnum.DELETE && HRStringUtils.equals(dto.getEntityId(), entityId))
                .collect(Collectors.toList());
    }

    @Override
    public Map<String, List<ReportCacheDto>> getAllDelete() {
        // groupingBy rejects a null key, so every DELETE DTO needs an entityId; the same holds for
        // ADD DTOs in getAllAdd.
        return this.cacheDtoList.stream()
                .filter(dto -> dto.getOperate() == OperateEnum.DELETE)
                .collect(Collectors.groupingBy(ReportCacheDto::getEntityId));
    }

    @Override
    public void add(DynamicObject reportConf) {
        for (ReportCacheDto cacheDto : this.cacheDtoList) {
            if (cacheDto.getOperate() == OperateEnum.ADD) {
                // The config id replaces whatever reportId each ADD DTO held.
                cacheDto.setReportId(reportConf.getLong("id"));
                long repEntryId = cacheDto.getRepEntryId();
                // 0 means no entry was found when the DTO was built, for example a RepRuntimeVar
                // whose template lookup returned nothing; the id is then taken from this config's
                // entryentity and stays 0 if no entry there is flagged isnowedit.
                if (repEntryId == 0) {
                    repEntryId = cacheDto.getCurrentEntryId(reportConf);
                    cacheDto.setRepEntryId(repEntryId);
                }
            }
        }
        this.add();
    }

    @Override
    public void add() {
        Map<String, List<ReportCacheDto>> entityIdMap = this.getAllAdd();
        for (Map.Entry<String, List<ReportCacheDto>> entry : entityIdMap.entrySet()) {
            String entityId = entry.getKey();
            List<ReportCacheDto> groupDtoList = entry.getValue();
            // Each DTO builds a record of its own entity type, so grouping by entityId lets each
            // save call carry records of a single kind.
            List<DynamicObject> dyList = groupDtoList.stream()
                    .map(ReportCacheDto::convertDynamicObject)
                    .collect(Collectors.toList());
            HRBaseServiceHelper dao = new HRBaseServiceHelper(entityId);
            dao.save(dyList.toArray(new DynamicObject[0]));
        }
    }

    @Override
    public List<ReportCacheDto> getAdd(String entityId) {
        return this.cacheDtoList.stream()
                .filter(dto -> dto.getOperate() == OperateEnum.ADD && HRStringUtils.equals(dto.getEntityId(), entityId))
                .collect(Collectors.toList());
    }

    @Override
    public Map<String, List<ReportCacheDto>> getAllAdd() {
        return this.cacheDtoList.stream()
                .filter(dto -> dto.getOperate() == OperateEnum.ADD)
                .collect(Collectors.groupingBy(ReportCacheDto::getEntityId));
    }

    @Override
    public List<ReportCacheDto> query(String entityId) {
        return this.cacheDtoList.stream()
                .filter(dto -> dto.getOperate() == OperateEnum.QUERY && HRStringUtils.equals(dto.getEntityId(), entityId))
                .collect(Collectors.toList());
    }

    @Override
    public List<ReportCacheDto> query() {
        return this.cacheDtoList.stream()
                .filter(dto -> dto.getOperate() == OperateEnum.QUERY)
                .collect(Collectors.toList());
    }

    @Override
    public List<ReportCacheDto> getAllByEntityId(String entityId) {
        return this.cacheDtoList.stream()
                .filter(dto -> HRStringUtils.equals(dto.getEntityId(), entityId))
                .collect(Collectors.toList());
    }

    @Override
    public List<ReportCacheDto> getAllEnableByEntityId(String entityId) {
        List<ReportCacheDto> allByEntityId = this.getAllByEntityId(entityId);
        // Keeps the entity's ADD and QUERY DTOs, along with any whose operate is null.
        return allByEntityId.stream()
                .filter(dto -> dto.getOperate() != OperateEnum.DELETE)
                .collect(Collectors.toList());
    }

    @Override
    public void clearQuery(String entityId) {
        this.cacheDtoList.removeIf(dto -> dto.getOperate() == OperateEnum.QUERY && HRStringUtils.equals(dto.getEntityId(), entityId));
    }

    @Override
    public void clearAdd(String entityId) {
        this.cacheDtoList.removeIf(dto -> dto.getOperate() == OperateEnum.ADD && HRStringUtils.equals(dto.getEntityId(), entityId));
    }

    @Override
    public void queryConvertAdd() {
        // query() returns a new list, so removing QUERY entries from cacheDtoList inside the loop
        // does not disturb the iteration.
        List<ReportCacheDto> cacheDtos = this.query();
        List<ReportCacheDto> newAddDtos = Lists.newArrayListWithExpectedSize(cacheDtos.size());
        for (ReportCacheDto cacheDto : cacheDtos) {
            ReportCacheDto addDto = cacheDto.queryConvertAdd();
            newAddDtos.add(addDto);
            // Removes every QUERY DTO of that entity, so later calls for the same entity find
            // nothing to remove; the copies are appended only after the loop.
            this.clearQuery(cacheDto.getEntityId());
        }
        this.setCacheDtoList(newAddDtos);
    }
}
