/*
 * Wraps remote calls to the "hrcs" service IHRCSActivityGroupInsService to match, generate,
 * update, delete and query activity group instances keyed by a business bill ID, logging the
 * inputs of each call. Generation with appremtype "1" and a positive source activity ID builds the
 * instance list locally. It matches groups for the scheme, appends a default entry for the source
 * activity if missing, removes that activity's front activities obtained from
 * WorkFlowManageApplicationService, then hands the list to the list-based generate call. Any other
 * generation runs in a new transaction and returns 0 on failure. The query methods turn stored
 * instances into per-bill lists of maps with "activity", "activitytype" and "status" keys. They
 * then map each activity object to the instance activity IDs found for its position entries'
 * appremid values.
 */
package kd.sdk.sihc.soecadm.business.service.activity;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.sihc.soecadm.business.service.workflow.WorkFlowManageApplicationService;
import kd.sdk.sihc.soecadm.common.ActivityGroupInsCommConstants;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 活动组实例接口
 */
@SdkPublic
public class ActivityGroupInsCommonService implements ActivityGroupInsCommConstants {

    /**
     * Single static logger shared by every method; each remote call logs its inputs, and most also
     * log the result or its size.
     */
    private static final Log LOG = LogFactory.getLog(ActivityGroupInsCommonService.class);

    /**
     * <p>匹配活动组</p>
     *
     * @param schemeId 方案ID
     * @param data      单据实体
     * @return 活动组实例数据，调用失败时为空列表
     */
    public List<Map<String, Object>> mateActivityGroup(Long schemeId, DynamicObject data) {
        LOG.info("ActivityGroupInsCommonService.mateActivityGroup , sechemeId : {} , data : {}", schemeId, data);
        // Preset to an empty list so that the catch branch has something to return; callers
        // therefore get an empty list both when nothing matches and when the call fails with
        // KDException.
        List<Map<String, Object>> activityGroupIns = Lists.newArrayListWithCapacity(16);
        try {
            // The remote result is cast without a check, so the element maps are whatever the
            // service put in them; the "activity" value is later parsed via String.valueOf, so
            // both Long and String forms are handled there.
            activityGroupIns = (List<Map<String, Object>>) HRMServiceHelper.invokeHRMPService("hrcs",
                    "IHRCSActivityGroupInsService", "mateActivityGroup",
                    new Object[]{schemeId, data});

            LOG.info("ActivityGroupInsCommonService.mateActivityGroup , activityGroupIns : {}",
                    activityGroupIns.size());

            return activityGroupIns;
        } catch (KDException exception) {

            // Only KDException is caught here; any other runtime exception from the service
            // propagates to the caller.
            LOG.info("ActivityGroupInsCommonService.mateActivityGroup error");

            return activityGroupIns;
        }
    }

    /**
     * <p>生成活动组实例数据</p>
     *
     * @param bizBillId        操作行业务单据ID
     * @param activityGroupIns 指定活动组实例数据
     * @return 活动组实例ID
     */
    public Long generateActivityGroupIns(Long bizBillId, List<Map<String, Object>> activityGroupIns) {
        LOG.info(
                "ActivityGroupInsCommonService.generateActivityGroupIns , bizBillId : {} , activityGroupIns : {}",
                bizBillId, activityGroupIns);
        // The caller's list is sent as given, with no local filtering; the cast to Long means a
        // result of another type fails with ClassCastException.
        Long activityGroupInsId = (Long) HRMServiceHelper.invokeHRMPService("hrcs",
                "IHRCSActivityGroupInsService",
                "generateActivityGroupIns", new Object[]{bizBillId, activityGroupIns});

        LOG.info(
                "ActivityGroupInsCommonService.generateActivityGroupIns , activityGroupInsId : {}",
                activityGroupInsId);

        return activityGroupInsId;
    }

    /**
     * <p>生成活动组实例数据</p>
     * 任免类型为"1"且给出原职务活动ID时，匹配活动组，补入原职务活动，
     * 并排除其前置活动后生成活动组实例；
     * <p>其余场景在新事务中按方案生成，失败时回滚并返回0</p>
     *
     * @param bizBillId     操作行业务单据ID
     * @param schemeId     方案ID
     * @param data          单据实体
     * @param souActivityId 原职务人员状态类的异动业务的活动ID
     * @return 活动组数据ID
     */
    public Long generateActivityGroupIns(Long bizBillId, Long schemeId, DynamicObject data,
                                         Long souActivityId) {

        LOG.info(
                "ActivityGroupInsCommonService.generateActivityGroupIns , bizBillId : {} , sechemeId : {}, "
                        + "souActivityId : {}",
                bizBillId, schemeId, souActivityId);

        // 任免类型
        String appRemType = data.getString("appremtype");

        // 原职务需打开前置后置
        if (HRStringUtils.equals(appRemType, "1") && souActivityId != null
                && souActivityId > 0L) {

            // 匹配活动组
            List<Map<String, Object>> activityGroupInsList = mateActivityGroup(schemeId, data);
            // 匹配到的活动组中的活动ID
            List<Long> activityIds =
                    activityGroupInsList.stream()
                            .map(obj -> Long.valueOf(String.valueOf(obj.get("activity"))))
                            .collect(Collectors.toList());

            // Compares parsed IDs, so a source activity 200 against matched IDs [100, 300] is
            // absent and gets a default entry appended; if it is already matched, the matched
            // entry is kept unchanged.
            if (!activityIds.contains(souActivityId)) {

                // The default entry stores the ID as a Long with type "1" and status "1", so it
                // passes the status "1" filter used by the query methods.
                Map<String, Object> souActivity = getDefaultActivityinsMap(souActivityId);

                activityGroupInsList.add(souActivity);
            }

            WorkFlowManageApplicationService workFlowManageApplicationService =
                    new WorkFlowManageApplicationService();
            // 原职务异动的前置活动ID
            List<Long> excludeActivityIds =
                    workFlowManageApplicationService.getFrontActivitysWithGivenActivity(data, souActivityId);
            // A null or empty front-activity list leaves the matched list untouched.
            if (excludeActivityIds != null && !excludeActivityIds.isEmpty()) {
                // 排除原职务异动的前置活动
                excludeActivityGroupInsList(activityGroupInsList, excludeActivityIds);
            }
            // This branch calls the list overload outside the new transaction used below, so
            // exceptions here are not caught and no 0 fallback applies.
            return generateActivityGroupIns(bizBillId, activityGroupInsList);
        }

        LOG.info(
                "ActivityGroupInsCommonService.generateActivityGroupIns , bizBillId : {} , sechemeId : {} , data : {}",
                bizBillId, schemeId, data);

        // TX.requiresNew runs the remote generation in its own transaction, independent of the
        // caller's; try-with-resources closes the handle on every path, including the early
        // return.
        try (TXHandle txHandle = TX.requiresNew()) {
            try {
                Long activityGroupInsId = (Long) HRMServiceHelper.invokeHRMPService("hrcs",
                        "IHRCSActivityGroupInsService",
                        "generateActivityGroupIns", new Object[]{bizBillId, schemeId, data});

                LOG.info(
                        "ActivityGroupInsCommonService.generateActivityGroupIns , activityGroupInsId : {}",
                        activityGroupInsId);

                return activityGroupInsId;
            } catch (Exception exception) {
                // Marks only the new transaction for rollback; the exception is logged without its
                // stack trace and not rethrown.
                txHandle.markRollback();
                LOG.error("ActivityGroupInsCommonService.generateActivityGroupIns error");
            }
        }
        // Reached only after a caught exception, so 0 serves as the failure value for this branch.
        return 0L;
    }

    /**
     * <p>排除前置活动ID列表</p>
     * @param activityGroupInsList        活动组实例数据
     * @param excludeActivityIds          前置活动ID列表
     */
    public void excludeActivityGroupInsList(List<Map<String, Object>> activityGroupInsList,
                                            List<Long> excludeActivityIds) {
        // Removes entries in place through the iterator, which avoids
        // ConcurrentModificationException and mutates the caller's list, so the list must be
        // modifiable.
        Iterator<Map<String, Object>> iterator = activityGroupInsList.iterator();

        while (iterator.hasNext()) {
            Map<String, Object> activityGroupIns = iterator.next();
            // contains uses equals on the raw "activity" value, so an entry is removed only when
            // its stored value is a Long equal to an excluded ID; excluding [5] removes an entry
            // holding 5L.
            if (excludeActivityIds.contains(activityGroupIns.get("activity"))) {
                iterator.remove();
            }
        }
    }

    /**
     * <p>构造默认的活动实例数据</p>
     *
     * @param souActivityId        活动ID
     * @return 活动实例数据
     */
    private Map<String, Object> getDefaultActivityinsMap(Long souActivityId) {
        // 活动实例数据
        Map<String, Object> activityGroupInsMap = Maps.newHashMapWithExpectedSize(2);
        // The ID goes in as a Long, so later equals checks against Long IDs match this entry.
        activityGroupInsMap.put("activity", souActivityId);
        activityGroupInsMap.put("activitytype", "1");
        activityGroupInsMap.put("status", "1");
        return activityGroupInsMap;
    }

    /**
     * <p>更新活动组实例数据</p>
     *
     * @param bizBillId        操作行业务单据ID
     * @param activityGroupIns 指定活动组实例数据
     * @return 活动组实例ID
     */
    public Long updateActivityGroupIns(Long bizBillId, List<Map<String, Object>> activityGroupIns) {
        LOG.info(
                "ActivityGroupInsCommonService.updateActivityGroupIns , bizBillId : {} , activityGroupIns : {}",
                bizBillId, activityGroupIns);
        // Mirrors the list-based generate call but invokes the service's update operation for an
        // existing bill.
        Long activityGroupInsId = (Long) HRMServiceHelper.invokeHRMPService("hrcs",
                "IHRCSActivityGroupInsService",
                "updateActivityGroupIns", new Object[]{bizBillId, activityGroupIns});

        LOG.info(
                "ActivityGroupInsCommonService.updateActivityGroupIns , activityGroupInsId : {}",
                activityGroupInsId);

        return activityGroupInsId;
    }

    /**
     * <p>删除活动组实例数据</p>
     *
     * @param bizBillId 操作行业务单据ID
     * @return 删除数量
     */
    public int deleteActivityGroupInsById(Long bizBillId) {
        LOG.info("ActivityGroupInsCommonService.deleteActivityGroupInsById , bizBillId : {}",
                bizBillId);
        // The cast unboxes the service's return value into an int count.
        int count = (int) HRMServiceHelper.invokeHRMPService("hrcs", "IHRCSActivityGroupInsService",
                "deleteActivityGroupInsById", new Object[]{bizBillId});

        LOG.info("ActivityGroupInsCommonService.deleteActivityGroupInsById , count : {}", count);

        return count;
    }

    /**
     * <p>批量删除活动组实例数据</p>
     *
     * @param bizBillIds 操作行业务单据IDs
     * @return 删除数量
     */
    public int deleteActivityGroupInsByIds(List<Long> bizBillIds) {
        LOG.info("ActivityGroupInsCommonService.deleteActivityGroupInsByIds , bizBillIds : {}",
                bizBillIds);
        // Same as the single delete, with all bill IDs sent in one remote call.
        int count = (int) HRMServiceHelper.invokeHRMPService("hrcs", "IHRCSActivityGroupInsService",
                "deleteActivityGroupInsByIds", new Object[]{bizBillIds});

        LOG.info("ActivityGroupInsCommonService.deleteActivityGroupInsByIds , count : {}", count);

        return count;
    }

    /**
     * 根据操作行业务单据ID查询活动组实例数据
     *
     * @param bizBillId 操作行业务单据ID
     * @return 活动组实例数据对象
     */
    public DynamicObject queryActivityGroupInsById(Long bizBillId) {
        LOG.info("ActivityGroupInsCommonService.queryActivityGroupInsById ，bizBillId : {}", bizBillId);
        // Returns the service's object as is, with no conversion or null handling.
        DynamicObject activityGroupInsObj = (DynamicObject) HRMServiceHelper
                .invokeHRMPService("hrcs", "IHRCSActivityGroupInsService",
                        "queryActivityGroupInsById", new Object[]{bizBillId});
        return activityGroupInsObj;
    }

    /**
     * <p>批量查询活动组实例数据</p>
     * <pre>
     *     Map key ：操作行业务单据ID
     *     Map value ：活动实例集合
     *         活动实例数据 map
     *         key "activity"
     *         value : 活动的id
     *
     *         key "activitytype"
     *         value ：活动类型
     *
     *         key "status"
     *         value ：状态
     * </pre>
     *
     * @param bizBillIds 操作行业务单据IDs
     * @return 按操作行业务单据ID分组的活动实例集合，无数据时为空 map
     */
    public Map<Long, List<Map<String, Object>>> queryActivityGroupInsByIds(List<Long> bizBillIds) {
        LOG.info("ActivityGroupInsCommonService.queryActivityGroupInsByIds ，bizBillIds : {}", bizBillIds);
        DynamicObject[] activityGroupInsObjs = (DynamicObject[]) HRMServiceHelper
                .invokeHRMPService("hrcs", "IHRCSActivityGroupInsService",
                        "queryActivityGroupInsByIds", new Object[]{bizBillIds});

        // A null or empty result returns the shared immutable Collections.EMPTY_MAP, so callers
        // must not add to the returned map.
        if (activityGroupInsObjs == null || activityGroupInsObjs.length < 1) {

            return Collections.EMPTY_MAP;
        }

        //Map key ：操作行业务单据ID
        Map<Long, List<Map<String, Object>>> billMap = Maps
                .newHashMapWithExpectedSize(activityGroupInsObjs.length);
        //活动实例数据 map
        //      key ："activity"      value : 活动的id
        //      key ："activitytype"  value ：活动类型
        //      key ："status"        value ：状态
        List<Map<String, Object>> activityGroupInsList;
        for (DynamicObject activityGroupInsObj : activityGroupInsObjs) {
            // Results are keyed by the "bizbillid" field; if two objects carry the same bill ID,
            // the later one replaces the earlier at the put below.
            Long bizBillId = activityGroupInsObj.getLong("bizbillid");
            DynamicObjectCollection entryEntity = activityGroupInsObj
                    .getDynamicObjectCollection("entryentity");
            // Sized to the entry count so each entry of the "entryentity" collection maps to
            // exactly one activity map.
            activityGroupInsList = new ArrayList<>(entryEntity.size());

            for (DynamicObject entry : entryEntity) {
                Map<String, Object> activityMap = Maps.newHashMapWithExpectedSize(2);
                // Reads the ID of the referenced activity, so "activity" values built here are
                // Longs, matching the default entries and the cast in the status filter.
                Long activityId = entry.getLong("activity.id");
                String activityType = entry.getString("activitytype");
                String status = entry.getString("status");

                activityMap.put("activity", activityId);
                activityMap.put("activitytype", activityType);
                activityMap.put("status", status);
                activityGroupInsList.add(activityMap);
            }

            billMap.put(bizBillId, activityGroupInsList);
        }

        return billMap;
    }

    /**
     * <p>查询活动对象是否包含具体节点</p>
     *
     * @param activityObj   人事异动活动 数据对象 dy{@link DynamicObject}
     * @param activityInsId 活动实例ID
     * @return 是否包含
     */
    public Boolean getActivityContainsNodeByActivityObj(DynamicObject activityObj, Long activityInsId) {
        Map<Long, Boolean> activityObjContainsIns = queryActivityContainsNodeByActivityObjs(
                Lists.newArrayList(activityObj), activityInsId);
        // Looks up by the object's "id" field; a missing key becomes FALSE below rather than null.
        Boolean res = activityObjContainsIns.get(activityObj.getLong("id"));
        if (res == null) {
            return Boolean.FALSE;
        }
        return res;
    }

    /**
     * <p>查询活动对象包含具体节点</p>
     *
     * @param activityObjs  包含分岗信息的活动对象列表 {@link DynamicObject}
     * @param activityInsId 活动实例ID
     * @return 结果 map ： key : 活动ID
     *     value : 是否包含活动组实例
     */
    public Map<Long, Boolean> queryActivityContainsNodeByActivityObjs(List<DynamicObject> activityObjs, Long activityInsId) {
        // Uses the default status "1" filter, so an activity whose position entries yield [5, 7]
        // gives true for instance 7 and false for 9.
        Map<Long, List<Long>> insByActivityObjs = queryActivityGroupInsByActivityObjs(activityObjs);
        return insByActivityObjs.entrySet().stream().collect(
                Collectors.toMap(Map.Entry::getKey, map -> map.getValue().contains(activityInsId)));
    }

    /**
     * <p>查询活动对象包含活动组</p>
     * <p>注：当存在分岗时，人事异动流程实例可能不止一个</p>
     *
     * @param activityObjs 包含分岗信息的活动对象列表
     * @return 结果：map key : 活动ID
     *     value : 状态为"1"的活动实例的活动ID列表
     */
    public Map<Long, List<Long>> queryActivityGroupInsByActivityObjs(
            List<DynamicObject> activityObjs) {
        // A null filter selects the built-in rule that keeps only entries whose status is "1".
        return queryActivityGroupInsByActivityObjs(activityObjs, null);
    }

    /**
     * <p>查询活动对象包含活动组</p>
     * <p>注：当存在分岗时，人事异动流程实例可能不止一个，全部收集</p>
     *
     * @param activityObjs 包含分岗信息的活动对象列表
     * @param filterFun    过滤方式，为空时取状态为"1"的活动实例
     * @return 结果：map key : 活动ID
     *     value : 活动实例的活动ID列表
     */
    public Map<Long, List<Long>> queryActivityGroupInsByActivityObjs(List<DynamicObject> activityObjs,
                                                                     Function<List<Map<String, Object>>, List<Long>> filterFun) {

        // 所有分岗下的 appremid
        List<Long> appRemRegAppRemIdList = activityObjs.stream().map(
                obj -> obj.getDynamicObjectCollection("perpositionentity")).flatMap(
                col -> col.stream().map(entry -> entry.getLong("appremid"))
        ).collect(Collectors.toList());

        // One batch query covers the appremid values of every position entry across all given
        // activity objects.
        Map<Long, List<Map<String, Object>>> activityGroupInsByIds = queryActivityGroupInsByIds(
                appRemRegAppRemIdList);
        // 活动id - 岗位分录 appremid 对应关系
        Map<Long, List<Long>> activityAppRemIdMap = activityObjs.stream().collect(Collectors.toMap(
                obj -> obj.getLong("id"),
                obj -> obj.getDynamicObjectCollection("perpositionentity").stream().map(
                        entry -> entry.getLong("appremid")).collect(Collectors.toList()),
                (k1, k2) -> k1
        ));

        // Keys come from the activity-to-appremid map, where duplicate activity IDs keep the first
        // object's entries because the merge function returns the first value.
        Map<Long, List<Long>> result = Maps.newHashMapWithExpectedSize(activityAppRemIdMap.size());
        activityAppRemIdMap.forEach((activityId, appRemIds) -> {
            List<Long> curActivityInsList = new LinkedList<>();
            // Every activity gets an entry, even when no instances are found, so callers see an
            // empty list rather than a missing key.
            result.put(activityId, curActivityInsList);
            for (Long appRemId : appRemIds) {
                List<Map<String, Object>> activityIns = activityGroupInsByIds.get(appRemId);
                // Appremid values with no instances, or absent from the query result, add nothing.
                if (CollectionUtils.isEmpty(activityIns)) {
                    continue;
                }

                List<Long> activityInsIds;
                if (filterFun != null) {
                    // A custom filter receives the raw entry maps of one appremid and decides
                    // which activity IDs to return.
                    activityInsIds = filterFun.apply(activityIns);
                } else {
                    // 取状态为1的活动id
                    activityInsIds = activityIns.stream().filter(map -> "1".equals(
                            map.get("status"))).map(map -> (Long) map.get("activity")).collect(
                            Collectors.toList());
                }
                // IDs from all position entries are appended in entry order without removing
                // duplicates; appremids yielding [5] and [5, 8] give [5, 5, 8].
                curActivityInsList.addAll(activityInsIds);
            }
        });
        return result;
    }
}
