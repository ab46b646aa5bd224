/*
 * Builds appointment and removal activity bills from an application record loaded from
 * "soecadm_apprem" and keeps them up to date. assembleActivityBill is the entry point. It takes a
 * distributed lock and opens a transaction. In merge mode it adds one person-position row per
 * activity instance to a shared bill per registration id; otherwise it creates one bill per
 * application. It then fills position names, authorized organizations, the SLA deadline, subclass
 * fields, a bill number and the operate status, and saves. Subclasses supply the entity number,
 * the merge mode and bill-specific fields; a registered IGeneratePersonNameService plugin is
 * called on every computed name. Other public methods refresh position rows, terminate running
 * tasks through a remote service and mark bills stopped.
 */
package kd.sdk.sihc.soecadm.extpoint;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.dlock.DLock;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.extplugin.PluginProxy;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRDynamicObjectUtils;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.sihc.soecadm.business.service.auth.AuthOrgService;
import kd.sdk.sihc.soecadm.common.ActivityBillCommConstants;
import kd.sdk.sihc.soecadm.enums.PostPatterEnum;

/**
 * @desc 基于任免申请单生成任免活动单据的公共服务
 */
@SdkPublic
public abstract class AbstractActivityBillCommonService {

    private static final Log logger = LogFactory.getLog(AbstractActivityBillCommonService.class);

    /**
     * 组装任免活动单据
     *
     * @param appremId   人员任免单id
     * @param activityId 人员任免活动id
     * @param instanceId 人员任免活动实例id
     * @param sla        SLA
     */
    public DynamicObject assembleActivityBill(Long appremId, Long activityId, Long instanceId, int sla) {
        // 1.校验任免申请单
        DynamicObject appremDyn = getAppremreg(appremId);
        // Defaults to 0 so that a loaded application with no registration id follows the same
        // early-return path as a missing application; nothing is locked or saved in that case.
        Long appremregId = 0L;
        if (appremDyn != null) {
            appremregId = appremDyn.getLong("appremregid");
        }
        if (appremDyn == null || appremregId.equals(0L)) {
            logger.error("AbstractActivityBillCommonService.assembleActivityBill getAppremreg is null, appremId is {}",
                    appremId);
            return null;
        }
        // 1.1 加锁
        String entityNumber = getEntityNumber();
        // The key joins entity number, activity id and registration id with no separator, for
        // example entity "x", activity 12 and registration 3 give "x123". Calls for the same bill
        // and activity therefore run one at a time across nodes.
        String lockKey = entityNumber + activityId + appremregId;
        DLock dLock = DLock.create(lockKey);
        // If the lock is not acquired within the timeout, the else branch only closes the lock and
        // the method returns null with nothing created.
        if (dLock.tryLock(ActivityBillCommConstants.MS_TIMEOUT)) {
            logger.info("AbstractActivityBillCommonService.assembleActivityBill lockKey is {}", lockKey);
            logger.info("AbstractActivityBillCommonService.assembleActivityBill dLock.getLock");
            // The transaction handle is closed in the finally block after the lock is released;
            // the catch block marks it for rollback.
            TXHandle txHandle = TX.required();
            try {
                HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(entityNumber);
                // 2.获取或生成任免单据
                DynamicObject activityBillDyn;
                // Merge mode keeps one bill per registration id; each call contributes one row to
                // perpositionentity, keyed by instance id.
                if (isMerge()) {
                    // 根据任免申请登记id查询任免单
                    QFilter appremregFilter = new QFilter("appremregid", "=", appremregId);
                    // When a bill already exists, its header fields are kept and only a new row is
                    // added; base fields are initialized only for a newly generated bill.
                    activityBillDyn = serviceHelper.loadDynamicObject(appremregFilter);
                    if (activityBillDyn == null) {
                        activityBillDyn = serviceHelper.generateEmptyDynamicObject();
                        // 3.初始化任免单中基本字段
                        initBaseCommonFields(activityBillDyn, appremDyn, activityId);
                    }
                    // 3. --初始化任免单中人员信息，已存在则不重复生成
                    Boolean result = initPersonPositionEntry(activityBillDyn, appremDyn, instanceId);
                    // False means a row with this instance id already exists, so nothing is saved
                    // and null is returned. No exception is thrown, so the transaction is not
                    // marked for rollback.
                    if (!result) {
                        return null;
                    }
                    // 4.处理任免岗位名称
                    handlePositionName(activityBillDyn);
                    // 5.生成授权组织
                    generateAuthEntry(activityBillDyn);
                } else {
                    // 2.1 非合并实现，查询是否已存在同一个任免申请单据
                    QFilter appremIdFilter = new QFilter("appremid", "=", appremId);
                    // Outside merge mode the lookup is by application id, so one application
                    // yields at most one bill; a second call logs the existing bill and returns
                    // null.
                    DynamicObject existAppremDyn = serviceHelper.queryOne(new QFilter[]{appremIdFilter});
                    if (HRObjectUtils.isEmpty(existAppremDyn)) {
                        activityBillDyn = serviceHelper.generateEmptyDynamicObject();
                        // 3.初始化任免单中公共字段
                        initBaseCommonFields(activityBillDyn, appremDyn, activityId);
                        // 3. --非合并实现，初始化任免单基本字段
                        initPositionFields(activityBillDyn, appremDyn, instanceId);
                        // 4.处理任免岗位名称
                        handleActivityPosPositionName(appremDyn, activityBillDyn);
                    } else {
                        logger.info("AbstractActivityBillCommonService.existAppremDyn is exist{}",
                                existAppremDyn.toString());
                        return null;
                    }
                }
                // 6.处理SLA
                handleSLA(activityBillDyn, sla);
                // 7.生成任免单---子类实现，设置任免单独有字段
                generateBill(activityBillDyn);
                // 8.设置单据编号
                setBillNumber(activityBillDyn);
                // 9.设置提交共享服务中心状态
                setOperateStatus(activityBillDyn);
                // 10.保存单据
                Object result = serviceHelper.saveOne(activityBillDyn);
                // The steps above run in a fixed order. handleSLA needs the createtime set by
                // initBaseCommonFields, and setBillNumber runs after generateBill, so the code
                // rule sees the subclass fields. For an existing merged bill, createtime is the
                // stored value, so endtime is recomputed from it and billno is assigned again.
                // Only a DynamicObject result is returned; any other save result yields null.
                if (result instanceof DynamicObject) {
                    return (DynamicObject) result;
                }
                return null;
            } catch (Exception exception) {
                // Any exception is logged and the transaction is marked for rollback; control then
                // falls through to the final return null.
                logger.error("AbstractActivityBillCommonService.assembleActivityBill error:", exception);
                txHandle.markRollback();
            } finally {
                logger.info("AbstractActivityBillCommonService.assembleActivityBill dLock.unlock");
                // Runs on every exit from the try block, including the early null returns, so the
                // lock is always released once it was acquired.
                dLock.unlock();
                dLock.close();
                txHandle.close();
            }
        } else {
            dLock.close();
        }
        return null;
    }

    /**
     * 非合并实现，任免岗位名称处理
     *
     * @param appremDyn
     * @param activityBillDyn
     */
    private void handleActivityPosPositionName(DynamicObject appremDyn, DynamicObject activityBillDyn) {
        // Used for non-merge bills, where the position fields sit on the bill header.
        // initPositionFields set adminorg on the bill, so generatePositionName reads adminorg.name
        // rather than department.name.
        StringBuilder positionNameSB = new StringBuilder();
        // 生成岗位名称
        generatePositionName(positionNameSB, activityBillDyn);
        // The type is read from the application, not the bill, and decides whether the name goes
        // to apositionname or rpositionname; the other field is left untouched.
        String type = appremDyn.getString("appremtype");
        // 1-任职，其余为免职
        if (HRStringUtils.equals(type, "1")) {
            activityBillDyn.set("apositionname", positionNameSB.toString());
        } else {
            activityBillDyn.set("rpositionname", positionNameSB.toString());
        }
        // 处理任免岗位名称
        PluginProxy<IGeneratePersonNameService> pluginProxy = PluginProxy.create(null,
                IGeneratePersonNameService.class,
                "kd.sdk.sihc.soecadm.extpoint.IGeneratePersonNameService#handleActivityPosPositionName");
        // The plugin runs after the default name is set and receives both the application and the
        // bill, so it can overwrite either name field. The lambda's return value is not used.
        pluginProxy.callReplaceIfPresent(plugin -> {
            if (plugin != null) {
                plugin.handleActivityPosPositionName(appremDyn, activityBillDyn);
            }
            return null;
        });
    }

    /**
     * 更新任免单人员任职信息
     *
     * @param appremregId
     * @param entryColl
     */
    public void updatePersonPosition(Long appremregId, DynamicObjectCollection entryColl) {
        // Loads the merged bill by registration id; if none exists, nothing happens. Outside merge
        // mode the loaded bill is saved again without changes.
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(getEntityNumber());
        QFilter idFilter = new QFilter("appremregid", "=", appremregId);
        DynamicObject activityBill = serviceHelper.loadDynamicObject(idFilter);
        if (activityBill == null) {
            return;
        }
        if (isMerge()) {
            DynamicObjectCollection positionEntryColl = activityBill.getDynamicObjectCollection(
                    "perpositionentity");
            // Indexed by instance id. Collectors.toMap throws IllegalStateException if entryColl
            // holds two rows with the same instance id.
            Map<Long, DynamicObject> collect = entryColl.stream()
                    .collect(Collectors.toMap(entry -> entry.getLong("instanceid"), entry -> entry));
            Set<Long> ids = collect.keySet();
            // Only rows whose instance id appears in entryColl get the eight position fields
            // copied over. Other rows stay as they are, and entryColl rows without a matching row
            // add nothing.
            for (DynamicObject entry : positionEntryColl) {
                Long id = entry.getLong("instanceid");
                if (ids.contains(id)) {
                    DynamicObject from = collect.get(id);
                    entry.set("stposition", from.get("stposition"));
                    entry.set("position", from.get("position"));
                    entry.set("job", from.get("job"));
                    entry.set("ismainpost", from.get("ismainpost"));
                    entry.set("company", from.get("company"));
                    entry.set("adminorg", from.get("adminorg"));
                    entry.set("joblevel", from.get("joblevel"));
                    entry.set("jobgrade", from.get("jobgrade"));
                }
            }
            // 生成授权组织
            generateAuthEntry(activityBill);
            // Auth entries and position names are rebuilt after the copy because both read the
            // updated rows' company, organization and position.
            handlePositionName(activityBill);
        }
        serviceHelper.saveOne(activityBill);
    }

    /**
     * 更新活动状态
     *
     * @param dynamicObjects
     */
    public void updateActivityStatus(DynamicObject[] dynamicObjects) {
        String entityNumber = this.getEntityNumber();
        // A null or empty array only logs; the entity number is read first so that it can appear
        // in the log.
        if (dynamicObjects == null || dynamicObjects.length == 0) {
            logger.info("AbstractActivityBillCommonService.updateActivityStatus no data - entityNumber : {}",
                    entityNumber);
            return;
        }
        for (DynamicObject dynamicObject : dynamicObjects) {
            // Status "2" is one of the two values queryProceActivityByAppRemRegIds excludes, so a
            // bill marked here drops out of later terminate or stop queries.
            dynamicObject.set("activitystatus", "2");
            // 设置修改人的ID
            if (dynamicObject.containsProperty("modifier")) {
                dynamicObject.set("modifier", UserServiceHelper.getCurrentUserId());
            }
            // 设置修改时间
            if (dynamicObject.containsProperty("modifytime")) {
                dynamicObject.set("modifytime", new Date());
            }
        }
        HRBaseServiceHelper serviceHelper = HRBaseServiceHelper.create(entityNumber);
        // All bills are saved in a single batch call after every one has been changed in memory.
        serviceHelper.save(dynamicObjects);
        logger.info("AbstractActivityBillCommonService.updateActivityStatus end - entityNumber : {}", entityNumber);
    }

    /**
     * 批量终止任务
     *
     * @param appremregIds
     */
    public void batchTerminateTask(List<Long> appremregIds) {
        // 根据任免申请登记id查询进行中的任免活动单
        DynamicObject[] dynamicObjects = queryProceActivityByAppRemRegIds(appremregIds);
        // The bills are loaded with the same status filter that stop uses, so only bills not yet
        // in status "1" or "2" are terminated.
        if (dynamicObjects == null || dynamicObjects.length == 0) {
            return;
        }
        // 调用终止接口
        List<Long> taskIds = getTaskIdsByDos(dynamicObjects);
        // If no task ids are found, neither the remote call nor stop runs, so the bill statuses
        // stay unchanged.
        if (taskIds == null || taskIds.isEmpty()) {
            return;
        }
        logger.info("AbstractActivityBillCommonService.batchTerminateTask - taskIds: {}", taskIds);
        // Calls the remote hrcs IHRCSActivityService.batchTerminateTask with the collected ids and
        // an empty string as its second argument.
        OperationResult result = (OperationResult) HRMServiceHelper.
                invokeHRMPService("hrcs", "IHRCSActivityService",
                        "batchTerminateTask", new Object[]{taskIds, ""});
        // The outcome is only logged; stop runs afterwards whether or not the remote call
        // succeeded, re-querying and marking the bills.
        logger.info("AbstractActivityBillCommonService.batchTerminateTask - result: {}", result.isSuccess());
        // 更新人员任免活动状态
        this.stop(appremregIds);
    }

    /**
     * 根据任免活动表获取流程实例ID
     *
     * @param dynamicObjects
     * @return 实例ID列表
     */
    private List<Long> getTaskIdsByDos(DynamicObject[] dynamicObjects) {
        // Merge bills carry their instance ids on each perpositionentity row, so every row's id is
        // collected; non-merge bills hold a single instanceid on the header. Empty input returns
        // the shared immutable empty list.
        if (dynamicObjects != null && dynamicObjects.length > 0) {
            List<Long> taskIds = new ArrayList<>(dynamicObjects.length);
            boolean isMerge = isMerge();
            if (isMerge) {
                for (DynamicObject activityObj : dynamicObjects) {
                    DynamicObjectCollection perPositionEntity =
                            activityObj.getDynamicObjectCollection("perpositionentity");
                    List<Long> instanceIds = perPositionEntity.stream()
                            .map(obj -> obj.getLong("instanceid"))
                            .collect(Collectors.toList());
                    if (instanceIds == null || instanceIds.isEmpty()) {
                        continue;
                    }
                    taskIds.addAll(instanceIds);
                }
            } else {
                // Replaces the presized list with a new list holding one id per bill, in array
                // order.
                taskIds = Arrays.stream(dynamicObjects)
                        .map(obj -> obj.getLong("instanceid"))
                        .collect(Collectors.toList());
            }
            return taskIds;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Selects bills for the given registration ids whose activitystatus is neither "1" nor "2". A
     * freshly assembled bill has status "0" and so matches; after updateActivityStatus sets "2" it
     * no longer does.
     */
    public DynamicObject[] queryProceActivityByAppRemRegIds(List<Long> appremregIds) {
        String entityNumber = getEntityNumber();
        HRBaseServiceHelper serviceHelper = HRBaseServiceHelper.create(entityNumber);
        QFilter idQF = new QFilter("appremregid", "in", appremregIds);
        List<String> statusList = new ArrayList<>(2);
        statusList.add("1");
        statusList.add("2");
        QFilter statusQF = new QFilter("activitystatus", "not in", statusList);
        DynamicObject[] dynamicObjects = serviceHelper.loadDynamicObjectArray(new QFilter[]{idQF, statusQF});
        logger.info("AbstractActivityBillCommonService.queryProceActivityByAppRemRegIds - entityNumber : {} , data" +
                ".length : {}", entityNumber, dynamicObjects.length);
        return dynamicObjects;
    }

    /**
     * 终止逻辑
     *
     * @param appremregIds
     */
    public void stop(List<Long> appremregIds) {
        // Re-queries on its own, so it can be called directly without batchTerminateTask; an empty
        // result returns without saving.
        DynamicObject[] dynamicObjects = queryProceActivityByAppRemRegIds(appremregIds);
        if (dynamicObjects == null || dynamicObjects.length == 0) {
            return;
        }
        this.updateActivityStatus(dynamicObjects);
    }

    /**
     * 生成任免单据逻辑
     *
     * @param activityBillDyn
     */
    protected abstract void generateBill(DynamicObject activityBillDyn);

    /**
     * 是否需要合并
     *
     * @return true-合并实现，false-非合并实现
     */
    protected abstract boolean isMerge();

    /**
     * 返回该单据实体标识
     *
     * @return 单据实体标识
     */
    protected abstract String getEntityNumber();

    /**
     * 基础字段初始化
     *
     * @param activityBillDyn
     * @param appremDyn
     */
    private void initBaseCommonFields(DynamicObject activityBillDyn, DynamicObject appremDyn, Long activityId) {
        // Audit and numbering fields listed in ignoreKeys are not copied from the application, so
        // the bill gets its own status, creation time and number.
        HRDynamicObjectUtils.copy(appremDyn, activityBillDyn, ignoreKeys());
        // Runs after the copy, which skipped these keys, so the new bill always starts with these
        // statuses and a fresh createtime regardless of the application's values.
        activityBillDyn.set("billstatus", "A");
        activityBillDyn.set("auditstatus", "A");
        Date date = new Date();
        activityBillDyn.set("createtime", date);
        Long appremregId = appremDyn.getLong("appremregid");
        activityBillDyn.set("appremregid", appremregId);
        // Status "0" is the initial activity status, which the in-progress query in
        // queryProceActivityByAppRemRegIds includes.
        activityBillDyn.set("activitystatus", "0");
        activityBillDyn.set("activityid", activityId);
        // appremper is read from the bill after the copy, so it comes from the application and
        // must be present; person is optional, but fullname is always taken from appremper.
        DynamicObject appremper = activityBillDyn.getDynamicObject("appremper");
        DynamicObject person = appremper.getDynamicObject("person");
        if (!HRObjectUtils.isEmpty(person)) {
            activityBillDyn.set("person", person);
            activityBillDyn.set("fullnumber", person.get("number"));
        }
        activityBillDyn.set("fullname", appremper.get("name"));
    }

    /**
     * 人员信息分录
     *
     * @param activityBillDyn
     * @param appremDyn
     * @param instanceId
     */
    private Boolean initPersonPositionEntry(DynamicObject activityBillDyn, DynamicObject appremDyn, Long instanceId) {
        // Duplicate detection is a linear scan over existing rows by instance id; instanceId must
        // not be null, because equals is called on it.
        DynamicObjectCollection positionEntry = activityBillDyn.getDynamicObjectCollection(
                "perpositionentity");
        // 排除已添加人员---根据实例id
        for (DynamicObject entry : positionEntry) {
            Long entryInstanceId = entry.getLong("instanceid");
            if (instanceId.equals(entryInstanceId)) {
                return Boolean.FALSE;
            }
        }
        // addNew appends the row to the bill's collection. The copy uses no ignore list, so every
        // matching property of the application is copied into the row.
        DynamicObject personPositionDyn = positionEntry.addNew();
        HRDynamicObjectUtils.copy(appremDyn, personPositionDyn);
        // 行政组织
        personPositionDyn.set("adminorg", appremDyn.get("department"));
        personPositionDyn.set("appremid", appremDyn.getLong("id"));
        personPositionDyn.set("entryappremregid", appremDyn.getLong(
                "appremregid"));
        personPositionDyn.set("instanceid", instanceId);

        return Boolean.TRUE;
    }


    /**
     * 任免信息
     *
     * @param activityBillDyn
     * @param appremDyn
     * @param instanceId
     */
    private void initPositionFields(DynamicObject activityBillDyn, DynamicObject appremDyn, Long instanceId) {
        // Called after initBaseCommonFields with the same ignore keys, so the statuses and
        // createtime set there are kept while the position fields are copied onto the header.
        HRDynamicObjectUtils.copy(appremDyn, activityBillDyn, ignoreKeys());
        activityBillDyn.set("adminorg", appremDyn.get("department"));
        activityBillDyn.set("instanceid", instanceId);
        activityBillDyn.set("appremid", appremDyn.getLong("id"));
        activityBillDyn.set("appremregid", appremDyn.getLong(
                "appremregid"));
    }

    /**
     * 处理时效
     *
     * @param activityBillDyn
     * @param sla
     */
    private void handleSLA(DynamicObject activityBillDyn, int sla) {
        // endtime is createtime plus sla hours, for example a 09:00 createtime and sla 24 give
        // 09:00 the following day; sla 0 makes endtime equal to createtime.
        Date deadline = HRDateTimeUtils.addHour(activityBillDyn.getDate("createtime"), sla);
        activityBillDyn.set("endtime", deadline);
    }

    /**
     * 处理授权组织
     *
     * @param activityBillDyn
     */
    public void generateAuthEntry(DynamicObject activityBillDyn) {
        // Delegates to AuthOrgService, which works on the whole bill; it is public so that
        // updatePersonPosition and subclasses can refresh entries after rows change.
        AuthOrgService authOrgService = new AuthOrgService();
        authOrgService.handleActivityAuthEntry(activityBillDyn);
    }

    /**
     * 设置提交共享服务中心状态
     *
     * @param activityBillDyn
     */
    private void setOperateStatus(DynamicObject activityBillDyn) {
        // Every assembled bill starts with operatestatus "0", set just before the save.
        activityBillDyn.set("operatestatus", "0");
    }

    /**
     * 任免岗位名称处理
     *
     * @param activityBillDyn
     */
    public void handlePositionName(DynamicObject activityBillDyn) {
        // Rows are grouped into appointment and removal maps keyed by company, then by
        // organization. Rows without appointtype, or whose group id matches neither constant, are
        // skipped. HashMap iteration means companies and organizations come out in hash order, not
        // row order.
        DynamicObjectCollection positionColl = activityBillDyn.getDynamicObjectCollection(
                "perpositionentity");
        logger.info("AbstractActivityBillCommonService.handlePositionName positionColl size is {}",
                positionColl.size());
        // 按公司、行政组织遍历拼接任免岗位名称
        StringBuilder aPositionNameSB = new StringBuilder();
        StringBuilder rPositionNameSB = new StringBuilder();
        Map<String, Map<String, String>> aPositionMap = Maps.newHashMapWithExpectedSize(16);
        Map<String, Map<String, String>> rPositionMap = Maps.newHashMapWithExpectedSize(16);
        String cadreCategoryName = null;
        // cadreCategoryName keeps the category of the last appointment row that has one, and only
        // when the bill-level appremmethod is "0", which is the same for every row.
        for (DynamicObject position : positionColl) {
            DynamicObject appointtype = position.getDynamicObject("appointtype");
            if (HRObjectUtils.isEmpty(appointtype)) {
                logger.error("AbstractActivityBillCommonService.handlePositionName appointtype is empty");
                continue;
            }
            Long typeId = appointtype.getLong("group.id");
            if (ActivityBillCommConstants.TYPE_ID_APPOINT.equals(typeId)) {
                // 类型为任职
                String appremMethod = activityBillDyn.getString("appremmethod");
                if (HRStringUtils.equals(appremMethod, "0")) {
                    DynamicObject cadreCategory = position.getDynamicObject("cadrecategory");
                    if (cadreCategory != null) {
                        // 类型为特殊时，取干部分类
                        cadreCategoryName = cadreCategory.getString("name");
                    }
                }
                generatePositionMap(aPositionMap, position);
            } else if (ActivityBillCommConstants.TYPE_ID_REMOVE.equals(typeId)) {
                generatePositionMap(rPositionMap, position);
            }
        }
        // 任职岗位名称处理
        generatePositionNameSB(aPositionMap, aPositionNameSB);
        // 免职岗位名称处理
        generatePositionNameSB(rPositionMap, rPositionNameSB);
        // Fallback when no appointment name was built: fields of row 0, which may be any type, are
        // concatenated with no separators and followed by the category name. An empty collection
        // with a category name is impossible here, since the name comes from a row.
        if (HRStringUtils.isEmpty(aPositionNameSB.toString())) {
            if (!HRStringUtils.isEmpty(cadreCategoryName)) {
                // 任职岗位信息为空，任职类型为特殊时，取第一条任职信息为岗位信息
                DynamicObject positionEntry = positionColl.get(0);
                appendValue(positionEntry.getString("company.name"), aPositionNameSB);
                appendValue(positionEntry.getString("adminorg.name"), aPositionNameSB);
                appendValue(positionEntry.getString("job.name"), aPositionNameSB);
                appendValue(positionEntry.getString("position.name"), aPositionNameSB);
                aPositionNameSB.append(cadreCategoryName);
            }
        }
        activityBillDyn.set("apositionname",
                HRStringUtils.substringBeforeLast(aPositionNameSB.toString(), "\uff0c"));
        activityBillDyn.set("rpositionname",
                HRStringUtils.substringBeforeLast(rPositionNameSB.toString(), "\uff0c"));
        // 处理任免岗位名称
        PluginProxy<IGeneratePersonNameService> pluginProxy = PluginProxy.create(null,
                IGeneratePersonNameService.class,
                "kd.sdk.sihc.soecadm.extpoint.IGeneratePersonNameService#handleActivityPositionName");
        // The plugin runs after both names are set and may overwrite them on the bill.
        pluginProxy.callReplaceIfPresent(plugin -> {
            if (plugin != null) {
                plugin.handleActivityPositionName(activityBillDyn);
            }
            return null;
        });
    }

    /**
     * Skips empty values so that missing names add nothing to the concatenation.
     */
    private void appendValue(String value, StringBuilder sb) {
        if (!HRStringUtils.isEmpty(value)) {
            sb.append(value);
        }
    }

    /**
     * 生成任免岗位名称
     *
     * @param positionMap
     * @param positionNameSB
     */
    private void generatePositionNameSB(Map<String, Map<String, String>> positionMap,
                                        StringBuilder positionNameSB) {
        positionMap.forEach((company, adminOrgMap) -> {
            positionNameSB.append(company);
            StringBuilder positionSB = new StringBuilder();
            if(adminOrgMap !=null) {
                adminOrgMap.forEach((adminorg, position) -> {
                    positionSB.append(adminorg);
                    if (HRStringUtils.isNotEmpty(position)) {
                        positionSB.append(HRStringUtils.substringBeforeLast(position, "\u3001"));
                    }
                    positionSB.append("\u3001");
                });
            }
            positionNameSB.append(HRStringUtils.substringBeforeLast(positionSB.toString(), "\u3001")).
                    append("\uff0c");
        });
    }

    /**
     * 生成任免岗位信息
     *
     * @param positionMap
     * @param positionEntry
     */
    private void generatePositionMap(Map<String, Map<String, String>> positionMap, DynamicObject positionEntry) {
        String company = positionEntry.getString("company.name");
        String adminorg = positionEntry.getString("adminorg.name");
        if (HRStringUtils.isEmpty(company) || HRStringUtils.isEmpty(adminorg)) {
            // 公司或行政组织为空时，直接拼接组织、职位、岗位名称
            StringBuilder positionNameSB = new StringBuilder();
            appendValue(positionEntry.getString("adminorg.name"), positionNameSB);
            appendValue(positionEntry.getString("job.name"), positionNameSB);
            appendValue(positionEntry.getString("position.name"), positionNameSB);
            DynamicObject cadreCategory = positionEntry.getDynamicObject("cadrecategory");
            // The category is parenthesized when it follows some text or when a company exists; it
            // stands bare only when both text and company are empty. For example, organization O,
            // no job or position and category K give "O(K)".
            if (positionNameSB.length() > 0 && cadreCategory != null) {
                positionNameSB.append("(").append(cadreCategory.getString("name")).append(")");
            } else if (!HRStringUtils.isEmpty(company) && cadreCategory != null) {
                positionNameSB.append("(").append(cadreCategory.getString("name")).append(")");
            } else if (cadreCategory != null) {
                positionNameSB.append(cadreCategory.getString("name"));
            }
            if (HRStringUtils.isNotEmpty(company)) {
                Set<String> companySet = positionMap.keySet();
                Map<String, String> adminOrgMap = Maps.newHashMapWithExpectedSize(16);
                if (companySet.contains(company)) {
                    adminOrgMap = positionMap.get(company);
                }
                adminOrgMap.put(positionNameSB.toString(), null);
                positionMap.put(company, adminOrgMap);
            } else {
                positionMap.put(positionNameSB.toString(), null);
            }
            return;
        }
        Set<String> companySet = positionMap.keySet();
        Map<String, String> adminOrgMap = Maps.newHashMapWithExpectedSize(16);
        if (companySet.contains(company)) {
            adminOrgMap = positionMap.get(company);
        }
        Set<String> adminOrgSet = adminOrgMap.keySet();
        StringBuilder positionNameSB = new StringBuilder();
        if (adminOrgSet.contains(adminorg)) {
            positionNameSB = new StringBuilder(adminOrgMap.get(adminorg));
        }
        DynamicObject job = positionEntry.getDynamicObject("job");
        DynamicObject position = positionEntry.getDynamicObject("position");
        DynamicObject stdPosition = positionEntry.getDynamicObject("stposition");
        String postPattern = positionEntry.getString("postpattern");
        if (HRStringUtils.isEmpty(postPattern)) {
            logger.info("AbstractActivityBillCommonService.generatePositionName postPattern is empty");
        } else if (HRStringUtils.equals(postPattern, PostPatterEnum.JOB.getNumber()) && !HRObjectUtils.isEmpty(job)) {
            positionNameSB.append(job.getString("name"));
        } else if (HRStringUtils.equals(postPattern, PostPatterEnum.STDPOSITION.getNumber())
                && !HRObjectUtils.isEmpty(stdPosition)) {
            positionNameSB.append(stdPosition.getString("name"));
        } else if (HRStringUtils.equals(postPattern, PostPatterEnum.POSITION.getNumber())
                && !HRObjectUtils.isEmpty(position)) {
            positionNameSB.append(position.getString("name"));
        } else {
            logger.info("AbstractActivityBillCommonService.generatePositionName job,position,stdposition all is empty");
        }
        DynamicObject cadreCategory = positionEntry.getDynamicObject("cadrecategory");
        if (cadreCategory != null) {
            positionNameSB.append("(").append(cadreCategory.getString("name")).append(")");
        }
        positionNameSB.append("\u3001");
        adminOrgMap.put(adminorg, positionNameSB.toString());
        positionMap.put(company, adminOrgMap);
    }

    /**
     * Public single-row builder. Entities without an adminorg property fall back to
     * department.name, so both bills and applications work. With no postPattern only the bare
     * category name is appended. Otherwise company, organization, chosen name and "(category)" are
     * appended with no separators, for example C, O, standard position S and category K give
     * "COS(K)".
     */
    public void generatePositionName(StringBuilder positionNameSB, DynamicObject positionEntry) {
        String company = positionEntry.getString("company.name");
        String adminorg = positionEntry.containsProperty("adminorg") ?
                positionEntry.getString("adminorg.name") : positionEntry.getString(
                "department.name");
        DynamicObject job = positionEntry.getDynamicObject("job");
        DynamicObject position = positionEntry.getDynamicObject("position");
        DynamicObject stdPosition = positionEntry.getDynamicObject("stposition");
        DynamicObject cadreCategory = positionEntry.getDynamicObject("cadrecategory");
        String postPattern = positionEntry.getString("postpattern");
        if (HRStringUtils.isEmpty(postPattern)) {
            logger.info("AbstractActivityBillCommonService.generatePositionName postPattern is empty");
            if (cadreCategory != null) {
                positionNameSB.append(cadreCategory.getString("name"));
            }
            return;
        }
        // Empty company or organization names are skipped instead of appended.
        if (!HRStringUtils.isEmpty(company)) {
            positionNameSB.append(company);
        }
        if (!HRStringUtils.isEmpty(adminorg)) {
            positionNameSB.append(adminorg);
        }
        if (HRStringUtils.equals(postPattern, PostPatterEnum.JOB.getNumber()) && !HRObjectUtils.isEmpty(job)) {
            positionNameSB.append(job.getString("name"));
        } else if (HRStringUtils.equals(postPattern, PostPatterEnum.STDPOSITION.getNumber())
                && !HRObjectUtils.isEmpty(stdPosition)) {
            positionNameSB.append(stdPosition.getString("name"));
        } else if (HRStringUtils.equals(postPattern, PostPatterEnum.POSITION.getNumber())
                && !HRObjectUtils.isEmpty(position)) {
            positionNameSB.append(position.getString("name"));
        } else {
            logger.error("AbstractActivityBillCommonService.generatePositionName job,position,stdposition all is empty");
        }
        if (cadreCategory != null) {
            positionNameSB.append("(").append(cadreCategory.getString("name")).append(")");
        }
    }

    /**
     * 复制时忽略的字段
     *
     * @return 忽略字段集合
     */
    private Set<String> ignoreKeys() {
        // A new set is built on each call, so callers can change it freely; the nine audit and
        // numbering keys are skipped by both header copies.
        HashSet<String> keySet = Sets.newHashSetWithExpectedSize(16);
        keySet.add("billno");
        keySet.add("billstatus");
        keySet.add("auditstatus");
        keySet.add("createtime");
        keySet.add("creator");
        keySet.add("modifytime");
        keySet.add("modifier");
        keySet.add("auditor");
        keySet.add("auditdate");
        return keySet;
    }

    /**
     * 设置单据编号
     *
     * @param activityBillDyn
     */
    private void setBillNumber(DynamicObject activityBillDyn) {
        String entityNumber = getEntityNumber();
        // The number comes from the code rule of the subclass entity and is evaluated against the
        // fully populated bill.
        String number = CodeRuleServiceHelper.getNumber(entityNumber, activityBillDyn, null);
        // 当编码规则为空时，使用创建时间生成临时编码
        if (HRStringUtils.isEmpty(number)) {
            logger.info("AbstractActivityBillCommonService.setBillNumber number is empty");
            // The fallback needs createtime, which initBaseCommonFields sets, for example
            // createtime millis 123456 give "act123456".
            number = "act" + activityBillDyn.getDate("createtime").getTime();
        }
        activityBillDyn.set("billno", number);
    }

    private DynamicObject getAppremreg(Long appremId) {
        HRBaseServiceHelper serviceHelper = new HRBaseServiceHelper(
                "soecadm_apprem");
        // Loads the application by primary key; assembleActivityBill treats a null result as a
        // missing application.
        return serviceHelper.loadSingle(appremId);
    }

    /**
     * 根据调配主信息生成岗位名称字符串
     */
    public void generatePositionNameFromDispMainInfo(StringBuilder positionNameSB, DynamicObject dispMainInfo) {
        // Reads adminorg.name directly with no department fallback. Unlike generatePositionName,
        // the category is appended without parentheses, for example C, O, job J and category K
        // give "COJK".
        String company = dispMainInfo.getString("company.name");
        String adminorg = dispMainInfo.getString("adminorg.name");
        DynamicObject job = dispMainInfo.getDynamicObject("job");
        DynamicObject position = dispMainInfo.getDynamicObject("position");
        DynamicObject stdPosition = dispMainInfo.getDynamicObject("stposition");
        DynamicObject cadreCategory = dispMainInfo.getDynamicObject("cadrecategory");
        String postPattern = dispMainInfo.getString("postpattern");
        if (HRStringUtils.isEmpty(postPattern)) {
            logger.info("AbstractActivityBillCommonService.generatePositionName postPattern is empty");
            if (cadreCategory != null) {
                positionNameSB.append(cadreCategory.getString("name"));
            }
            return;
        }
        // Company and organization are appended without the emptiness checks used in
        // generatePositionName.
        positionNameSB.append(company).append(adminorg);
        if (HRStringUtils.equals(postPattern, PostPatterEnum.JOB.getNumber()) && !HRObjectUtils.isEmpty(job)) {
            positionNameSB.append(job.getString("name"));
        } else if (HRStringUtils.equals(postPattern, PostPatterEnum.STDPOSITION.getNumber())
                && !HRObjectUtils.isEmpty(stdPosition)) {
            positionNameSB.append(stdPosition.getString("name"));
        } else if (HRStringUtils.equals(postPattern, PostPatterEnum.POSITION.getNumber())
                && !HRObjectUtils.isEmpty(position)) {
            positionNameSB.append(position.getString("name"));
        } else {
            logger.error("AbstractActivityBillCommonService.generatePositionName job,position,stdposition all is empty");
        }
        if (cadreCategory != null) {
            positionNameSB.append(cadreCategory.getString("name"));
        }
    }

    /**
     * Single-object variant of handlePositionName: the object is both the only row and the target
     * of the names. A missing appointtype returns before either name field is set, and
     * appremmethod is read from the same object.
     */
    public void handlePositionName4Appremcoll(DynamicObject positionColl) {
        // 按公司、行政组织拼接任免岗位名称
        StringBuilder aPositionNameSB = new StringBuilder();
        StringBuilder rPositionNameSB = new StringBuilder();
        Map<String, Map<String, String>> aPositionMap = Maps.newHashMapWithExpectedSize(16);
        Map<String, Map<String, String>> rPositionMap = Maps.newHashMapWithExpectedSize(16);
        String cadreCategoryName = null;
        DynamicObject appointtype = positionColl.getDynamicObject("appointtype");
        if (HRObjectUtils.isEmpty(appointtype)) {
            logger.error("AbstractActivityBillCommonService.handlePositionName appointtype is empty");
            return;
        }
        Long typeId = appointtype.getLong("group.id");
        if (ActivityBillCommConstants.TYPE_ID_APPOINT.equals(typeId)) {
            // 类型为任职
            String appremMethod = positionColl.getString("appremmethod");
            if (HRStringUtils.equals(appremMethod, "0")) {
                DynamicObject cadreCategory = positionColl.getDynamicObject("cadrecategory");
                if (cadreCategory != null) {
                    // 类型为特殊时，取干部分类
                    cadreCategoryName = cadreCategory.getString("name");
                }
            }
            generatePositionMap(aPositionMap, positionColl);
        } else if (ActivityBillCommConstants.TYPE_ID_REMOVE.equals(typeId)) {
            generatePositionMap(rPositionMap, positionColl);
        }
        // 任职岗位名称处理
        generatePositionNameSB(aPositionMap, aPositionNameSB);
        // 免职岗位名称处理
        generatePositionNameSB(rPositionMap, rPositionNameSB);
        // With no appointment name but a category name, the object's own company, organization,
        // job and position names are concatenated with no separators, followed by the category
        // name.
        if (HRStringUtils.isEmpty(aPositionNameSB.toString())) {
            if (!HRStringUtils.isEmpty(cadreCategoryName)) {
                // 任职岗位信息为空，任职类型为特殊时，取当前任职信息为岗位信息
                appendValue(positionColl.getString("company.name"), aPositionNameSB);
                appendValue(positionColl.getString("adminorg.name"), aPositionNameSB);
                appendValue(positionColl.getString("job.name"), aPositionNameSB);
                appendValue(positionColl.getString("position.name"), aPositionNameSB);
                aPositionNameSB.append(cadreCategoryName);
            }
        }
        positionColl.set("apositionname",
                HRStringUtils.substringBeforeLast(aPositionNameSB.toString(), "\uff0c"));
        positionColl.set("rpositionname",
                HRStringUtils.substringBeforeLast(rPositionNameSB.toString(), "\uff0c"));
        // 处理任免岗位名称
        PluginProxy<IGeneratePersonNameService> pluginProxy = PluginProxy.create(null,
                IGeneratePersonNameService.class,
                "kd.sdk.sihc.soecadm.extpoint.IGeneratePersonNameService#handleActivityPositionName");
        // Same extension point as handlePositionName; the plugin receives this object and may
        // overwrite both name fields.
        pluginProxy.callReplaceIfPresent(plugin -> {
            if (plugin != null) {
                plugin.handleActivityPositionName(positionColl);
            }
            return null;
        });
    }

}
