/*
 * Reads the workflow graph of a bill's submit process and the bill's approval records, and turns
 * them into HR activity ids. From these it answers which activities are waiting or terminated,
 * which lie before a given one, which sit at the tail, and how two activities relate. The graph is
 * made of WFFlowNode objects linked through their next nodes. An activity id comes from the first
 * custom parameter of an HRActivity node, and every other node type maps to 0, which callers treat
 * as "no activity". Other methods reshape graphs in place: they merge parallel branch graphs
 * together with the per-node status lists kept under the extProps key "statusInfo", splice out
 * user task and single-exit gateway nodes, and rewrite status entries. Every walk is plain
 * recursion over next nodes with no visited set, so a node reachable along several paths is
 * visited once per path and overwrites its own earlier map entries.
 */
package kd.sdk.sihc.soecadm.business.service.workflow;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.ArrayUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.workflow.WorkflowServiceHelper;
import kd.bos.workflow.component.approvalrecord.IApprovalRecordGroup;
import kd.bos.workflow.component.approvalrecord.IApprovalRecordItem;
import kd.bos.workflow.engine.dynprocess.freeflow.WFBillSetting;
import kd.bos.workflow.engine.dynprocess.freeflow.WFCustomParam;
import kd.bos.workflow.engine.dynprocess.freeflow.WFFlowElement;
import kd.bos.workflow.engine.dynprocess.freeflow.WFFlowNode;
import kd.bos.workflow.engine.dynprocess.freeflow.WFUserTask;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soecadm.business.service.activity.ActivityGroupInsCommonService;
import kd.sdk.sihc.soecadm.business.servicehelper.ServiceFactory;
import kd.sdk.sihc.soecadm.enums.WFGroupDecisionTypeEnum;

import org.apache.commons.collections.CollectionUtils;

/**
 * Holds no instance state beyond static constants and the logger, so one instance can serve any
 * number of calls. Each result is computed per call from the bill and the workflow services.
 */
public class WorkFlowManageApplicationService {

    private static final Log LOG = LogFactory.getLog(WorkFlowManageApplicationService.class);

    /**
     * Key under a node's extProps holding a List of Map<String, String> status entries, each read
     * and written through the STATUS and RESULT keys.
     */
    private static final String STATUSINFO = "statusInfo";

    private static final String STARTSIGNALEVENT = "StartSignalEvent";

    /**
     * Node type strings compared against WFFlowNode.getType() throughout the graph walks.
     */
    private static final String ENDNONEEVENT = "EndNoneEvent";

    private static final String INCLUSIVEGATEWAY = "InclusiveGateway";

    private static final String USERTASK = "UserTask";

    private static final String HRACTIVITY = "HRActivity";

    private static final String SUBMIT = "submit";

    private static final String STATUS = "status";

    private static final String RESULT = "result";

    /**
     * 将相同节点的转换后的链表合并成一条链表
     *
     * @param wfFlowNodes
     * @return
     */
    public WFFlowNode mergeFlowNodeWithSameType(List<WFFlowNode> wfFlowNodes, int mergeType) {
        // An empty or null list gives null.
        if (CollectionUtils.isEmpty(wfFlowNodes)) {
            return null;
        }
        // Merges in place with no parent at top level. The recursion may append nodes to the first
        // element, rewrite status lists and remove duplicate branches from wfFlowNodes itself, so
        // the caller's list must be mutable and is changed by the call.
        mergeFlowNodeWithSameTypeRecursion(null, wfFlowNodes);
        return wfFlowNodes.get(0);
    }

    /**
     * 将不同节点转换类型一样的链表合并成同一种类型
     *
     * @param wfFlowNodes
     * @return
     */
    public WFFlowNode mergeFlowNodeWithDifferentType(List<WFFlowNode> wfFlowNodes) {
        // Needs at least two nodes with a non-null first one; otherwise null.
        if (wfFlowNodes == null || wfFlowNodes.size() < 2 || wfFlowNodes.get(0) == null) {
            return null;
        }
        int listCount = 0;
        // Every node after the first has its next nodes appended to the first node's list. For
        // [A(next X), B(next Y, Z)], A ends with next nodes [X, Y, Z], and B still lists Y and Z
        // too.
        for (WFFlowNode wfFlowNode : wfFlowNodes) {
            if (listCount > 0) {
                wfFlowNodes.get(0).getNextNodes().addAll(wfFlowNode.getNextNodes());
            }
            listCount++;
        }
        return wfFlowNodes.get(0);
    }

    /**
     * 根据申请单拿到对应的节点列表
     *
     * @param bills
     * @return
     */
    public List<Long> getFrontActivityInProgress(DynamicObject[] bills) {
        // An empty or null array gives null, not an empty list.
        if (ArrayUtils.isEmpty(bills)) {
            return null;
        }
        WFFlowNode flowNode = null;
        // Every bill must resolve to a submit-process graph or the method returns null. Only the
        // last bill's graph is kept, and it serves as the node lookup for all bills' approval
        // records.
        for (DynamicObject bill : bills) {
            // 获取流程节点的流转信息
            flowNode = getWFFlowNode(bill);
            if (flowNode == null) {
                return null;
            }
        }
        // 获取等待的节点id
        List<Long> activityIds = getWaitingActivityInfos(bills, flowNode);
        List<Long> terminateActivityInfos = getTerminateActivityInfos(bills, flowNode);

        // 如果流程终止的情况下返回null
        if (CollectionUtils.isEmpty(activityIds) && !CollectionUtils.isEmpty(terminateActivityInfos)) {
            return null;
        }
        // Neither waiting nor terminated: the ids are read from the configured activity graph
        // instead of the runtime records.
        if (CollectionUtils.isEmpty(activityIds)) {
            LOG.info("WorkFlowManageApplicationService  activityIds is null");
            // Asks the hrcs activity workflow query service for the first bill's graph and uses
            // the first returned graph. If the root's first successor is a UserTask, that task's
            // successors give the ids; otherwise the root's own successors do. Any successor that
            // is not an HRActivity adds 0.
            List<WFFlowNode> wfFlowNodes = (List<WFFlowNode>) DispatchServiceHelper.invokeBizService("hrmp","hrcs","IHRCSActivityWfQueryService",
                    "queryWFFlowNodes",new Object[] { Lists.newArrayList(bills[0])});
            if (!CollectionUtils.isEmpty(wfFlowNodes)) {
                WFFlowNode wfFlowNode = wfFlowNodes.get(0);
                WFFlowNode firstNode = wfFlowNode.getNextNodes().get(0);
                if (USERTASK.equals(firstNode.getType())) {
                    for (WFFlowNode childNode : firstNode.getNextNodes()) {
                        activityIds.add(getActivityId(childNode));
                    }
                } else {
                    for (WFFlowNode childNode : wfFlowNode.getNextNodes()) {
                        activityIds.add(getActivityId(childNode));
                    }
                }
            }
        } else {
            LOG.info("WorkFlowManageApplicationService  activityIds:{}", activityIds);
            // 只有并行网关或者单行的才会出现多个节点id
            Map<Long, WFFlowNode> activityMap = new HashMap<>(16);
            for (Long activityId : activityIds) {
                getNodeList(flowNode, activityId, activityMap);
            }
            // 将本次流程正常流转的节点，删除别流转起来的流程
            List<Long> followActivityList = new ArrayList<>(10);
            // getFollowNode removes from activityIds every id found downstream of a mapped node,
            // so only the earliest waiting activities remain. For example, waiting [A, B] with B
            // below A leaves [A]. followActivityList only gathers the removed ids.
            getFollowNode(activityMap, activityIds, followActivityList);
        }
        LOG.info("WorkFlowManageApplicationService result activityIds:{}", activityIds);
        return activityIds;
    }

    /**
     * 根据申请单拿到对应的节点列表
     *
     * @param bills
     * @return
     */
    public Map<Long, Set<Long>> getAllActivityIdsByBill(DynamicObject[] bills) {
        // An empty array or any bill without a graph gives null.
        if (ArrayUtils.isEmpty(bills)) {
            return null;
        }
        WFFlowNode flowNode = null;
        for (DynamicObject bill : bills) {
            // 获取流程节点的流转信息
            flowNode = getWFFlowNode(bill);
            if (flowNode == null) {
                return null;
            }
        }
        // 获取所有节点信息
        return getAllActivityInfos(bills, flowNode);
    }

    /**
     * Behaves like getFrontActivityInProgress, except when activities are terminated and none are
     * waiting. In that case the terminated ids are pruned to the earliest ones and returned
     * instead of null.
     */
    public List<Long> getFrontActivityInProgressOrTerminate(DynamicObject[] bills) {
        if (ArrayUtils.isEmpty(bills)) {
            return null;
        }
        WFFlowNode flowNode = null;
        for (DynamicObject bill : bills) {
            // 获取流程节点的流转信息
            flowNode = getWFFlowNode(bill);
            if (flowNode == null) {
                return null;
            }
        }
        // 获取等待的节点id
        List<Long> activityIds = getWaitingActivityInfos(bills, flowNode);
        List<Long> terminateActivityInfos = getTerminateActivityInfos(bills, flowNode);

        // 如果流程终止的情况下返回终止的节点id
        if (CollectionUtils.isEmpty(activityIds) && !CollectionUtils.isEmpty(terminateActivityInfos)) {
            LOG.info("WorkFlowManageApplicationService  getFrontActivityTerminate activityIds:{}", terminateActivityInfos);
            Map<Long, WFFlowNode> activityMap = new HashMap<>(16);
            for (Long activityId : terminateActivityInfos) {
                getNodeList(flowNode, activityId, activityMap);
            }
            List<Long> followActivityList = new ArrayList<>(10);
            // Removal happens inside terminateActivityInfos itself, which is why that list is
            // returned right after.
            getFollowNode(activityMap, terminateActivityInfos, followActivityList);
            return terminateActivityInfos;
        }

        // From here on, the logic matches getFrontActivityInProgress step for step.
        if (CollectionUtils.isEmpty(activityIds)) {
            LOG.info("WorkFlowManageApplicationService  activityIds is null");
            List<WFFlowNode> wfFlowNodes = (List<WFFlowNode>) DispatchServiceHelper.invokeBizService("hrmp","hrcs","IHRCSActivityWfQueryService",
                    "queryWFFlowNodes",new Object[] { Lists.newArrayList(bills[0])});
            if (!CollectionUtils.isEmpty(wfFlowNodes)) {
                WFFlowNode wfFlowNode = wfFlowNodes.get(0);
                WFFlowNode firstNode = wfFlowNode.getNextNodes().get(0);
                if (USERTASK.equals(firstNode.getType())) {
                    for (WFFlowNode childNode : firstNode.getNextNodes()) {
                        activityIds.add(getActivityId(childNode));
                    }
                } else {
                    for (WFFlowNode childNode : wfFlowNode.getNextNodes()) {
                        activityIds.add(getActivityId(childNode));
                    }
                }
            }
        } else {
            LOG.info("WorkFlowManageApplicationService  activityIds:{}", activityIds);
            // 只有并行网关或者单行的才会出现多个节点id
            Map<Long, WFFlowNode> activityMap = new HashMap<>(16);
            for (Long activityId : activityIds) {
                getNodeList(flowNode, activityId, activityMap);
            }
            // 将本次流程正常流转的节点，删除别流转起来的流程
            List<Long> followActivityList = new ArrayList<>(10);
            getFollowNode(activityMap, activityIds, followActivityList);
        }
        LOG.info("WorkFlowManageApplicationService result activityIds:{}", activityIds);
        return activityIds;
    }

    /**
     * 获取流程节点中所有正在流转的节点id
     *
     * @param bills
     * @param flowNode
     * @return
     */
    private List<Long> getWaitingActivityInfos(DynamicObject[] bills, WFFlowNode flowNode) {
        // 遍历所有节点并放入map中
        Map<String, WFFlowNode> activityMap = new HashMap<>(16);
        List<Long> waitingActivitys = new ArrayList<>(10);
        // Indexes every graph node by node id, so that an approval record's activity id, which is
        // a node id, can be turned into an HR activity id.
        getALlFlowNodeWithMap(flowNode, activityMap);
        for (DynamicObject bill : bills) {
            // 判断当前流程节点处于什么位置
            List<IApprovalRecordGroup> allApprovalRecord =
                WorkflowServiceHelper.getAllApprovalRecord(String.valueOf(bill.getPkValue()));
            LOG.info("WorkFlowManageApplicationService  allApprovalRecord:{}", SerializationUtils.toJsonString(allApprovalRecord));
            for (IApprovalRecordGroup approvalRecord : allApprovalRecord) {
                // Only groups whose decision type is WAIT count, and the first child's activity id
                // stands for the whole group. Each id is added once, in first-seen order. A record
                // whose node is not in the graph is skipped, while a node that is not an
                // HRActivity adds 0.
                if (WFGroupDecisionTypeEnum.WAIT.getType().equals(approvalRecord.getGroupDecisionType())) {
                    List<IApprovalRecordItem> children = approvalRecord.getChildren();
                    // 同一流程时一个用户谁做决策
                    if (!CollectionUtils.isEmpty(children)) {
                        IApprovalRecordItem approvalRecordItem = children.get(0);
                        String activityId = approvalRecordItem.getActivityId();
                        if (!StringUtils.isEmpty(activityId)) {
                            WFFlowNode flowNodeTemp = activityMap.get(activityId);
                            if (flowNodeTemp != null) {
                                Long activityIdLong = getActivityId(flowNodeTemp);
                                if (!waitingActivitys.contains(activityIdLong)) {
                                    waitingActivitys.add(activityIdLong);
                                }
                            }
                        }
                    }
                }
            }
        }
        return waitingActivitys;
    }

    /**
     * 获取流程节点中所有终止的节点id
     *
     * @param bills
     * @param flowNode
     * @return
     */
    private List<Long> getTerminateActivityInfos(DynamicObject[] bills, WFFlowNode flowNode) {
        // 遍历所有节点并放入map中
        Map<String, WFFlowNode> activityMap = new HashMap<>(16);
        List<Long> terminateActivitys = new ArrayList<>(10);
        // Builds the same node lookup as getWaitingActivityInfos; this method differs only in
        // keeping TERMINATE groups.
        getALlFlowNodeWithMap(flowNode, activityMap);
        for (DynamicObject bill : bills) {
            // 判断当前流程节点处于什么位置
            List<IApprovalRecordGroup> allApprovalRecord =
                WorkflowServiceHelper.getAllApprovalRecord(String.valueOf(bill.getPkValue()));
            LOG.info("WorkFlowManageApplicationService  allApprovalRecord:{}", SerializationUtils.toJsonString(allApprovalRecord));
            for (IApprovalRecordGroup approvalRecord : allApprovalRecord) {
                // A group qualifies only by a TERMINATE decision type. Deduplication and the
                // first-child rule are the same as for waiting ids.
                if (WFGroupDecisionTypeEnum.TERMINATE.getType().equals(approvalRecord.getGroupDecisionType())) {
                    List<IApprovalRecordItem> children = approvalRecord.getChildren();
                    // 同一流程时一个用户谁做决策
                    if (!CollectionUtils.isEmpty(children)) {
                        IApprovalRecordItem approvalRecordItem = children.get(0);
                        String activityId = approvalRecordItem.getActivityId();
                        if (!StringUtils.isEmpty(activityId)) {
                            WFFlowNode flowNodeTemp = activityMap.get(activityId);
                            if (flowNodeTemp != null) {
                                Long activityIdLong = getActivityId(flowNodeTemp);
                                if (!terminateActivitys.contains(activityIdLong)) {
                                    terminateActivitys.add(activityIdLong);
                                }
                            }
                        }
                    }
                }
            }
        }
        return terminateActivitys;
    }

    /**
     * Keyed by each bill's id, with one set per bill built from every approval group whatever its
     * decision. Zero ids from non-HRActivity nodes are dropped, and a bill with no usable records
     * still gets an empty set.
     */
    private Map<Long, Set<Long>> getAllActivityInfos(DynamicObject[] bills, WFFlowNode flowNode) {
        // 遍历所有节点并放入map中
        Map<String, WFFlowNode> activityMap = new HashMap<>(16);
        Map<Long, Set<Long>> activityIdsByBill = Maps.newHashMapWithExpectedSize(10);
        getALlFlowNodeWithMap(flowNode, activityMap);
        for (DynamicObject bill : bills) {
            // 判断当前流程节点处于什么位置
            List<IApprovalRecordGroup> allApprovalRecord =
                WorkflowServiceHelper.getAllApprovalRecord(String.valueOf(bill.getPkValue()));
            LOG.info("WorkFlowManageApplicationService  allApprovalRecord:{}", SerializationUtils.toJsonString(allApprovalRecord));
            Set<Long> approvalSet = Sets.newHashSetWithExpectedSize(allApprovalRecord.size());
            // The set is registered before it is filled; since the map holds the same reference,
            // the additions below show up in the result.
            activityIdsByBill.put(bill.getLong("id"), approvalSet);
            for (IApprovalRecordGroup approvalRecord : allApprovalRecord) {
                List<IApprovalRecordItem> children = approvalRecord.getChildren();
                // 同一流程时一个用户谁做决策
                if (!CollectionUtils.isEmpty(children)) {
                    IApprovalRecordItem approvalRecordItem = children.get(0);
                    String activityId = approvalRecordItem.getActivityId();
                    if (!StringUtils.isEmpty(activityId)) {
                        WFFlowNode flowNodeTemp = activityMap.get(activityId);
                        if (flowNodeTemp != null) {
                            Long activityIdLong = getActivityId(flowNodeTemp);
                            if (activityIdLong != 0L) {
                                approvalSet.add(activityIdLong);
                            }
                        }
                    }
                }
            }
        }
        return activityIdsByBill;
    }

    /**
     * 获取申请单所有等待的节点，并且按申请单进行区分
     *
     * @param bills
     * @return
     */
    public Map<String, List<Map<String, String>>> getWaitingActivityInfosWithBills(DynamicObject[] bills) {
        if (ArrayUtils.isEmpty(bills)) {
            return null;
        }
        // Only the first bill's graph is read, and it serves as the lookup for every bill.
        WFFlowNode flowNode = getWFFlowNode(bills[0]);
        if (flowNode == null) {
            return null;
        }
        Map<String, WFFlowNode> activityMap = new HashMap<>(16);
        // 遍历所有节点并放入map中
        getALlFlowNodeWithMap(flowNode, activityMap);
        Map<String, List<Map<String, String>>> waitingActivitysWithBills = new HashMap<>(16);
        for (DynamicObject bill : bills) {
            String billId = String.valueOf(bill.getPkValue());
            // 判断当前流程节点处于什么位置
            List<IApprovalRecordGroup> allApprovalRecord = WorkflowServiceHelper.getAllApprovalRecord(billId);
            List<Map<String, String>> waitingActivitys = new ArrayList<>(10);
            for (IApprovalRecordGroup approvalRecord : allApprovalRecord) {
                if (WFGroupDecisionTypeEnum.WAIT.getType().equals(approvalRecord.getGroupDecisionType())) {
                    List<IApprovalRecordItem> children = approvalRecord.getChildren();
                    // 同一流程时一个用户谁做决策
                    if (!CollectionUtils.isEmpty(children)) {
                        IApprovalRecordItem approvalRecordItem = children.get(0);
                        String activityId = approvalRecordItem.getActivityId();
                        // Unknown node ids are not skipped here. activityMap.get gives null,
                        // getActivityId turns it into 0, and the entry is still added with
                        // activityId "0".
                        WFFlowNode wfFlowNode = activityMap.get(activityId);
                        Map<String, String> waitingActivity = new HashMap<>(16);
                        waitingActivity.put("activityId", String.valueOf(getActivityId(wfFlowNode)));
                        // UserTask nodes additionally carry their bill setting's id and form key;
                        // all other node types get only the activityId entry.
                        if (wfFlowNode instanceof WFUserTask) {
                            WFBillSetting billSetting = ((WFUserTask) wfFlowNode).getBillSetting();
                            waitingActivity.put("acitityBillId", billSetting.getId());
                            waitingActivity.put("activityBillNum", billSetting.getFormKey());
                        }
                        waitingActivitys.add(waitingActivity);
                    }
                }
            }
            // Every bill gets a list, possibly empty. Two bills with the same pk string leave only
            // the later list.
            waitingActivitysWithBills.put(billId, waitingActivitys);
        }
        return waitingActivitysWithBills;
    }

    /**
     * 获取申请单所有等待的节点
     *
     * @param bills
     * @return
     */
    public List<Map<String, String>> getAllWaitingActivityInfos(DynamicObject[] bills) {
        // Produces the same per-record entries as getWaitingActivityInfosWithBills, flattened
        // across all bills and not deduplicated.
        if (ArrayUtils.isEmpty(bills)) {
            return null;
        }
        WFFlowNode flowNode = getWFFlowNode(bills[0]);
        if (flowNode == null) {
            return null;
        }
        Map<String, WFFlowNode> activityMap = new HashMap<>(16);
        // 遍历所有节点并放入map中
        getALlFlowNodeWithMap(flowNode, activityMap);
        List<Map<String, String>> waitingActivitys = new ArrayList<>(10);
        for (DynamicObject bill : bills) {
            String billId = String.valueOf(bill.getPkValue());
            // 判断当前流程节点处于什么位置
            List<IApprovalRecordGroup> allApprovalRecord = WorkflowServiceHelper.getAllApprovalRecord(billId);
            for (IApprovalRecordGroup approvalRecord : allApprovalRecord) {
                if (WFGroupDecisionTypeEnum.WAIT.getType().equals(approvalRecord.getGroupDecisionType())) {
                    List<IApprovalRecordItem> children = approvalRecord.getChildren();
                    // 同一流程时一个用户谁做决策
                    if (!CollectionUtils.isEmpty(children)) {
                        IApprovalRecordItem approvalRecordItem = children.get(0);
                        String activityId = approvalRecordItem.getActivityId();
                        WFFlowNode wfFlowNode = activityMap.get(activityId);
                        Map<String, String> waitingActivity = new HashMap<>(16);
                        waitingActivity.put("activityId", String.valueOf(getActivityId(wfFlowNode)));
                        if (wfFlowNode instanceof WFUserTask) {
                            WFBillSetting billSetting = ((WFUserTask) wfFlowNode).getBillSetting();
                            waitingActivity.put("acitityBillId", billSetting.getId());
                            waitingActivity.put("activityBillNum", billSetting.getFormKey());
                        }
                        waitingActivitys.add(waitingActivity);
                    }
                }
            }
        }
        return waitingActivitys;
    }

    /**
     * 获取所有的节点信息
     *
     * @param flowNode
     * @param activityMap
     */
    public void getALlFlowNodeWithMap(WFFlowNode flowNode, Map<String, WFFlowNode> activityMap) {
        // A null node ends the branch. Only the node itself is skipped; its siblings are still
        // walked by the caller's loop.
        if (flowNode == null) {
            return;
        }
        // Pre-order walk keyed by node id. A node reached along several paths is walked each time
        // and just overwrites its own entry.
        String nodeId = getNodeId(flowNode);
        activityMap.put(nodeId, flowNode);
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            getALlFlowNodeWithMap(wfFlowNode, activityMap);
        }
    }

    private void getALlFlowNodeIds(WFFlowNode flowNode, Map<String, Long> activityMap) {
        // Maps node id to activity id but stops at EndNoneEvent nodes, so end events are never
        // keys. Non-HRActivity nodes map to 0.
        if (flowNode == null ||  ENDNONEEVENT.equals(flowNode.getType())) {
            return;
        }
        activityMap.put(flowNode.getId(), getActivityId(flowNode));
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            getALlFlowNodeIds(wfFlowNode, activityMap);
        }
    }

    /**
     * 获取流程终止的所有末端节点
     *
     * @param bill
     * @return
     */
    public Map<String, String> getTailActivityState(DynamicObject bill) {
        // Tail activities are nodes whose only successor is an EndNoneEvent and whose activity id
        // appears with status "1" in the bill's activity group instance.
        WFFlowNode flowNode = getWFFlowNode(bill);
        if (flowNode == null) {
            return null;
        }
        Map<String, WFFlowNode> activityMap = new HashMap<>(16);
        List<Long> paramByActivityGroupIns = getParamByActivityGroupIns(bill);
        getEndNodeWithMap(flowNode, activityMap, paramByActivityGroupIns);
        List<IApprovalRecordGroup> allApprovalRecord =
            WorkflowServiceHelper.getAllApprovalRecord(String.valueOf(bill.getPkValue()));
        Map<String, String> activityState = new HashMap<>(16);
        // For each tail, a record group counts only when it has more than one child and its first
        // child's activity id equals the tail's node id. The group's decision type is mapped to a
        // status by WFGroupDecisionTypeEnum, and if several groups match, the last one wins. Tails
        // with no match get WILL_RUNNING. Keys are activity ids as strings, so tails sharing an
        // activity id share one entry.
        activityMap.forEach((key, value) -> {
            //获取末端节点状态
            boolean isExist = false;
            for (IApprovalRecordGroup iApprovalRecordGroup : allApprovalRecord) {
                List<IApprovalRecordItem> children = iApprovalRecordGroup.getChildren();
                if (!CollectionUtils.isEmpty(children) && children.size() > 1
                    && StringUtils.equals(children.get(0).getActivityId(), key)) {
                    isExist = true;
                    activityState.put(String.valueOf(getActivityId(value)),
                        WFGroupDecisionTypeEnum.getStatusByType(iApprovalRecordGroup.getGroupDecisionType()));
                }
            }
            if (!isExist) {
                activityState.put(String.valueOf(getActivityId(value)), WFGroupDecisionTypeEnum.WILL_RUNNING.getStatus());
            }
        });
        return activityState;
    }

    /**
     * 获取某个活动之前所有的活动
     *
     * @param bill
     * @param activityId
     * @return
     */
    public List<Long> getFrontActivitysWithGivenActivity(DynamicObject bill, Long activityId) {
        WFFlowNode flowNode = getWFFlowNode(bill);
        // An activityId of 0 is rejected, since every non-HRActivity node maps to 0 and would
        // match at once.
        if (flowNode == null || activityId == null || activityId == 0L) {
            return null;
        }
        List<Long> activityList = new ArrayList<>(10);
        // Ancestors come out nearest first. For X → Y → Z with Z as the given activity, the list
        // is [Y, X]; the given activity itself is never included.
        checkAndGetFrontActivitys(flowNode, activityId, activityList);
        return activityList;
    }

    /**
     * 移除流程节点中的subMit节点部分
     *
     * @param flowNode
     */
    public void removeSubmitAndGateWayNode(WFFlowNode flowNode) {
        // Precondition: flowNode is non-null and has a non-null next-node list. End events stop
        // the walk.
        if (ENDNONEEVENT.equals(flowNode.getType())) {
            return;
        }
        // Iterates a snapshot so that removing from and appending to the live list inside the loop
        // is allowed. Nodes appended during this loop are not re-examined at this level.
        CopyOnWriteArrayList<WFFlowNode> childNodes = new CopyOnWriteArrayList<>(flowNode.getNextNodes());
        for (WFFlowNode childNode : childNodes) {
            // 只有普通节点且只流向一个节点的子节点走替换逻辑
            if (USERTASK.equals(childNode.getType()) || (INCLUSIVEGATEWAY.equals(childNode.getType()))) {
                if (!INCLUSIVEGATEWAY.equals(childNode.getType()) || childNode.getNextNodes().size() <= 1) {
                    flowNode.getNextNodes().remove(childNode);
                    flowNode.getNextNodes().addAll(childNode.getNextNodes());
                }
            }
        }
        // Recursion then runs over the updated list, including the grandchildren that were just
        // lifted up.
        for (WFFlowNode childNode : flowNode.getNextNodes()) {
            removeSubmitAndGateWayNode(childNode);
        }
    }

    public void resetFlowNodeStatusForConsistentProgress(WFFlowNode flowNode, List<Long> frontActivityIds) {
        if (null == flowNode || CollectionUtils.isEmpty(frontActivityIds)) {
            return;
        }

        // Only HRActivity nodes carry status entries that are reset; other node types are passed
        // through to their children.
        if (HRACTIVITY.equals(flowNode.getType())) {
            List<Map<String, String>> nodeStatusInfo = getNodeStatusInfo(flowNode);
            for (Map<String, String> statusInfo : nodeStatusInfo) {
                // An entry is reset to WILL_RUNNING only when its node's activity id is not among
                // frontActivityIds and its status reads WAIT or TERMINATE. Edits go into the list
                // stored in extProps, so anyone holding the graph sees them; a node with no stored
                // list is left unchanged.
                boolean canModify = !CollectionUtils.isEmpty(frontActivityIds) && !frontActivityIds.contains(getActivityId(flowNode))
                        && (HRStringUtils.equals(statusInfo.get(STATUS), WFGroupDecisionTypeEnum.WAIT.getStatus())
                        || HRStringUtils.equals(statusInfo.get(STATUS), WFGroupDecisionTypeEnum.TERMINATE.getStatus()));
                if (canModify) {
                    statusInfo.put(STATUS, WFGroupDecisionTypeEnum.WILL_RUNNING.getStatus());
                }
            }
        }

        for (WFFlowNode childNode : flowNode.getNextNodes()) {
            resetFlowNodeStatusForConsistentProgress(childNode, frontActivityIds);
        }
    }

    public void resetFlowNodeTerminateReason(WFFlowNode flowNode, DynamicObject appRemRegInfo) {
        if (null == flowNode) {
            return;
        }

        if (HRACTIVITY.equals(flowNode.getType())) {
            List<Map<String, String>> nodeStatusInfo = getNodeStatusInfo(flowNode);
            for (Map<String, String> statusInfo : nodeStatusInfo) {
                // Copies the localized terminationexplain value into RESULT for each TERMINATE
                // entry. appRemRegInfo is read only after a TERMINATE entry is found, so it is
                // dereferenced only when such an entry exists.
                if (HRStringUtils.equals(statusInfo.get(STATUS), WFGroupDecisionTypeEnum.TERMINATE.getStatus())
                        && !HRObjectUtils.isEmpty(appRemRegInfo.get("terminationexplain"))) {
                    statusInfo.put(RESULT, appRemRegInfo.getLocaleString("terminationexplain").getLocaleValue());
                }
            }
        }

        for (WFFlowNode childNode : flowNode.getNextNodes()) {
            resetFlowNodeTerminateReason(childNode, appRemRegInfo);
        }
    }

    /**
     * 返回该节点所有之前的节点
     *
     * @param flowNode
     * @param activityId
     * @param activityList
     * @return
     */
    private boolean checkAndGetFrontActivitys(WFFlowNode flowNode, Long activityId, List<Long> activityList) {
        // Post-order walk that returns whether the target activity is this node or lies below it.
        Long nodeActivityId = getActivityId(flowNode);
        if (activityId.equals(nodeActivityId)) {
            return true;
        }
        if (ENDNONEEVENT.equals(flowNode.getType())) {
            return false;
        }
        boolean isFront = false;
        for (WFFlowNode childNode : flowNode.getNextNodes()) {
            // The recursive call comes first in the OR, so every child is still walked after one
            // branch has matched. Without that, ancestors on other branches leading to the same
            // target would be missed.
            isFront = checkAndGetFrontActivitys(childNode, activityId, activityList) || isFront;
        }
        // Nodes with id 0 (non-HRActivity) and ids already listed are not added.
        if (isFront && nodeActivityId != 0L && !activityList.contains(nodeActivityId)) {
            activityList.add(nodeActivityId);
        }
        return isFront;
    }

    /**
     * The first process element of the bill's "submit" operation is taken as the graph root. An
     * empty bill, or no elements, gives null.
     */
    private WFFlowNode getWFFlowNode(DynamicObject dynamicObject) {
        if (HRObjectUtils.isEmpty(dynamicObject)) {
            return null;
        }
        List<WFFlowElement> processElements = WorkflowServiceHelper.getProcessElements(dynamicObject, "submit");
        if (CollectionUtils.isEmpty(processElements) || processElements.get(0) == null) {
            return null;
        }
        return (WFFlowNode) processElements.get(0);
    }

    /**
     * Collects by node id every node whose only successor is an EndNoneEvent and whose activity id
     * is in paramByActivityGroupIns. It walks all paths, including into end events, and needs
     * non-null next-node lists.
     */
    private void getEndNodeWithMap(WFFlowNode flowNode, Map<String, WFFlowNode> activityMap,
                                   List<Long> paramByActivityGroupIns) {
        List<WFFlowNode> nextNodes = flowNode.getNextNodes();
        String nodeId = getNodeId(flowNode);
        Long activityId = getActivityId(flowNode);
        boolean isEndNode =
            !CollectionUtils.isEmpty(nextNodes) && nextNodes.size() == 1 && ENDNONEEVENT.equals(nextNodes.get(0).getType())
                && paramByActivityGroupIns.contains(activityId);
        if (isEndNode) {
            activityMap.put(nodeId, flowNode);
        }
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            getEndNodeWithMap(wfFlowNode, activityMap, paramByActivityGroupIns);
        }
    }

    /**
     * 获取与节点名称相同的所有节点
     *
     * @param flowNode
     * @param activityId
     * @param nodeMap
     */
    private void getNodeList(WFFlowNode flowNode, Long activityId, Map<Long, WFFlowNode> nodeMap) {
        // Walks depth-first over all paths. When several nodes share the activity id, the last one
        // visited is stored. Both sides are boxed Longs, so equals compares values.
        if (getActivityId(flowNode).equals(activityId)) {
            nodeMap.put(activityId, flowNode);
        }
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            getNodeList(wfFlowNode, activityId, nodeMap);
        }
    }

    /**
     * 获取跟随过来的子节点
     *
     * @param activityMap
     * @param allActivityList
     * @param followActivityList
     */
    private void getFollowNode(Map<Long, WFFlowNode> activityMap, List<Long> allActivityList, List<Long> followActivityList) {
        // Searches only below each mapped node's successors, so an id is removed only when it
        // appears downstream of some mapped node.
        activityMap.forEach((nodeName, flowNode) -> {
            for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
                getSameNameList(wfFlowNode, allActivityList, followActivityList);
            }
        });
    }

    /**
     * 遍历所有子节点，将已存在activityId的节点从正在执行的节点列表中剔除
     *
     * @param flowNode
     * @param allActivityList
     * @param followActivityList
     */
    private void getSameNameList(WFFlowNode flowNode, List<Long> allActivityList, List<Long> followActivityList) {
        Long nodeActivityId = getActivityId(flowNode);
        // remove receives the boxed Long, so the matching value is removed rather than an index.
        // The removal mutates the caller's list, which is how the front-activity methods end up
        // returning the pruned ids.
        if (allActivityList.contains(nodeActivityId)) {
            followActivityList.add(nodeActivityId);
            allActivityList.remove(nodeActivityId);
        }
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            getSameNameList(wfFlowNode, allActivityList, followActivityList);
        }
    }

    /**
     * Only HRActivity nodes yield an id, taken from the first custom parameter and parsed with
     * Long.parseLong, which throws NumberFormatException on non-numeric text. A null node, any
     * other type, or a null or empty parameter id gives 0.
     */
    private Long getActivityId(WFFlowNode flowNode) {
        if (flowNode == null) {
            return 0L;
        }
        String type = flowNode.getType();
        if (HRStringUtils.equals(type, HRACTIVITY)) {
            List<WFCustomParam> customParams = flowNode.getCustomParams();
            WFCustomParam wfCustomParam = customParams.get(0);
            if (wfCustomParam == null || StringUtils.isEmpty(wfCustomParam.getId())) {
                return 0L;
            }
            return Long.parseLong(wfCustomParam.getId());
        }
        return 0L;
    }

    /**
     * 遍历所有流程节点并合并相同的流程节点
     *
     * @param parentFlowNode
     * @param wfFlowNodes
     */
    private void mergeFlowNodeWithSameTypeRecursion(WFFlowNode parentFlowNode, List<WFFlowNode> wfFlowNodes) {
        // Zero or one branch has nothing to merge.
        if (CollectionUtils.isEmpty(wfFlowNodes) || wfFlowNodes.size() == 1) {
            return;
        }
        // Groups branches by the set of HRActivity node ids they contain. If all branches share
        // one set, their status lists are merged into the first branch and the recursion ends.
        // Otherwise duplicate branches have already been removed from wfFlowNodes.
        if (isAllSameActivitysAndMergeSameNode(wfFlowNodes)) {
            LOG.info("mergeFlowNodeWithSameTypeRecursion  isAllSameActivitysAndMergeSameNode");
            return;
        }
        boolean isEqual;
        String id = wfFlowNodes.get(0).getId();
        isEqual = true;
        // 多个页签存在分支
        boolean isBranch = false;
        // Compares each node's id with the first node's id. isBranch is set when a node checked
        // before any mismatch has anything other than exactly one successor.
        for (WFFlowNode wfFlowNode : wfFlowNodes) {
            if (!StringUtils.equals(id, wfFlowNode.getId())) {
                isEqual = false;
                break;
            }
            if (wfFlowNode.getNextNodes().size() != 1) {
                isBranch = true;
            }
        }
        // 如果页签的节点都不一样就只加单个人力活动节点的逻辑。
        if (isEqual) {
            // 先把人力活动类型的处理之
            List<Map<String, String>> nodeStatusInfo = getNodeStatusInfo(wfFlowNodes.get(0));
            for (WFFlowNode wfFlowNode : wfFlowNodes) {
                if (!wfFlowNode.equals(wfFlowNodes.get(0))) {
                    List<Map<String, String>> statusInfo = getNodeStatusInfo(wfFlowNode);
                    nodeStatusInfo.addAll(statusInfo);
                }
            }
            setNodeStatusInfo(wfFlowNodes.get(0), nodeStatusInfo);
            // 如果下面都是相同的子节点或者都是显示的subMit节点
            if (isBranch) {
                // 将下面的分支节点都放入第一个分支中
                for (WFFlowNode wfFlowNode : wfFlowNodes) {
                    if (!wfFlowNode.equals(wfFlowNodes.get(0))) {
                        wfFlowNodes.get(0).getNextNodes().addAll(wfFlowNode.getNextNodes());
                    }
                }
            } else {
                // Here each node has exactly one successor, so the walk steps down in lockstep.
                // For [A→B, A'→B'] with A and A' sharing an id, it recurses on [B, B'] with A as
                // parent.
                List<WFFlowNode> childFlowNodes =
                    wfFlowNodes.stream().map(wfFlowNode -> wfFlowNode.getNextNodes().get(0)).collect(Collectors.toList());
                mergeFlowNodeWithSameTypeRecursion(wfFlowNodes.get(0), childFlowNodes);
            }
        } else {
            // 实在没辙了，就挂，挂到流程默认的节点上
            for (WFFlowNode wfFlowNode : wfFlowNodes) {
                if (!wfFlowNode.equals(wfFlowNodes.get(0)) && parentFlowNode != null) {
                    parentFlowNode.getNextNodes().add(wfFlowNode);
                }
            }
            if (parentFlowNode != null && !CollectionUtils.isEmpty(parentFlowNode.getNextNodes())) {
                // 存在多个子节点时移除末端结束节点
                if (parentFlowNode.getNextNodes().size() > 1) {
                    // When the parent has more than one successor, each EndNoneEvent successor is
                    // removed, leaving the attached branches and its other nodes.
                    parentFlowNode.getNextNodes().removeIf(wfFlowNode -> ENDNONEEVENT.equals(wfFlowNode.getType()));
                }
            }
        }
    }

    private void setNodeStatusInfo(WFFlowNode wfFlowNode, List<Map<String, String>> statusInfo) {
        // Replaces whatever list is stored under STATUSINFO on the node's extProps.
        if (wfFlowNode.getExtProps().get(STATUSINFO) != null) {
            wfFlowNode.getExtProps().remove(STATUSINFO);
        }
        wfFlowNode.getExtProps().put(STATUSINFO, statusInfo);
    }

    private List<Map<String, String>> getNodeStatusInfo(WFFlowNode wfFlowNode) {
        // Returns the stored list itself, so a caller's edits change the node. When none is
        // stored, a fresh empty list is returned without being stored, so edits to it are lost
        // unless it is passed to setNodeStatusInfo.
        if (wfFlowNode.getExtProps().get(STATUSINFO) != null) {
            List<Map<String, String>> nodeInfo = (List<Map<String, String>>)wfFlowNode.getExtProps().get(STATUSINFO);
            return nodeInfo;
        }
        return Lists.newArrayListWithExpectedSize(10);
    }

    private List<Long> getParamByActivityGroupIns(DynamicObject bill) {
        // The bill's pk must be a Long and is used as the activity group instance id. Entries
        // whose status is "1" contribute their activity's id. No instance gives an empty list, and
        // then getTailActivityState finds no tails.
        long billId = (Long) bill.getPkValue();
        ActivityGroupInsCommonService activityGroupInsCommonService = ServiceFactory.getService(ActivityGroupInsCommonService.class);
        DynamicObject runTimeActivity = activityGroupInsCommonService.queryActivityGroupInsById(billId);
        List<Long> result = Lists.newArrayListWithExpectedSize(10);
        if (HRObjectUtils.isEmpty(runTimeActivity)) {
            return result;
        }
        DynamicObjectCollection entryEntity = runTimeActivity.getDynamicObjectCollection("entryentity");
        for (DynamicObject entry : entryEntity) {
            String status = entry.getString("status");
            if ("1".equals(status)) {
                DynamicObject activity = entry.getDynamicObject("activity");
                result.add(Long.valueOf(activity.getLong("id")));
            }
        }
        return result;
    }

    private String getNodeId(WFFlowNode wfFlowNode) {
        // A null node gives "" rather than null.
        if (wfFlowNode == null) {
            return "";
        }
        return wfFlowNode.getId();
    }

    public boolean checkIsValueFlowNodeList(List<WFFlowNode> flowNodeList) {
        // True only for a non-empty list in which every branch reaches an HRActivity node; the
        // first branch without one ends the check with false.
        if (CollectionUtils.isEmpty(flowNodeList)) {
            return false;
        }
        for (WFFlowNode wfFlowNode : flowNodeList) {
            // 判断当前分支是否包含人力活动节点
            if (!checkIsValueFlowNode(wfFlowNode)) {
                return false;
            }
        }
        return true;
    }

    public boolean checkIsValueFlowNode(WFFlowNode flowNode) {
        if (flowNode == null) {
            return false;
        }
        // Depth-first search that returns at the first HRActivity found on any path, starting with
        // the node itself.
        if (HRACTIVITY.equals(flowNode.getType())) {
            return true;
        }
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            if (checkIsValueFlowNode(wfFlowNode)) {
                return true;
            }
        }
        return false;
    }

    private boolean isAllSameActivitysAndMergeSameNode(List<WFFlowNode> wfFlowNodes) {
        if (CollectionUtils.isEmpty(wfFlowNodes))  {
            return false;
        }
        if (wfFlowNodes.size() == 1) {
            return true;
        }
        boolean isAllSame;
        // Each branch becomes a map from HRActivity node id to status list, plus a classHashCode
        // entry with the branch node's hash code, used later to find that branch node again.
        List<Map<String, List<Map<String, String>>>> listMap = new ArrayList<>(wfFlowNodes.size());
        //获取每个活动下的节点对应的状态-节点与状态是一对多的关系
        for (WFFlowNode wfFlowNode : wfFlowNodes) {
            Map<String, List<Map<String, String>>> flowMap = new HashMap<>(16);
            getFlowNodeStatusInfo(wfFlowNode, flowMap);
            List<Map<String, String>> flowNodeClassList = new ArrayList<>(1);
            Map<String, String> classMap = new HashMap<>(1);
            classMap.put("classHashCode", String.valueOf(wfFlowNode.hashCode()));
            flowNodeClassList.add(classMap);
            flowMap.put("classHashCode", flowNodeClassList);
            listMap.add(flowMap);
        }
        // 将状态一致的数据集合在一起
        Map<Set<String>, List<Map<String, List<Map<String, String>>>>> setListMap =
            listMap.stream().collect(Collectors.groupingBy(Map::keySet));
        isAllSame = false;
        List<WFFlowNode> needDeleteFlowNode = new ArrayList<>(10);
        // One group means every branch has the same activities. Each activity in the first branch
        // then receives the concatenated status lists of all branches.
        if (setListMap.size() == 1) {
            // 个数一致，表示flowNode中所有的活动相同的参数状态一致
            isAllSame = true;
            setFlowNodeStatusInfo(wfFlowNodes.get(0), listMap);
        } else if (setListMap.size() <= wfFlowNodes.size()) {
            // 个数小于分支个数，表示可能存在部分分支的活动状态相同
            for (Map.Entry<Set<String>, List<Map<String, List<Map<String, String>>>>> entry : setListMap.entrySet()) {
                if (entry.getValue().size() > 1) {
                    // 状态集合一致的数据数量大于1，则当前使用第一条的节点，其余的放入需要删除list集合中
                    WFFlowNode tempFlowNode = null;
                    for (Map<String, List<Map<String, String>>> tempNodeMap : entry.getValue()) {
                        for (WFFlowNode wfFlowNode : wfFlowNodes) {
                            // Branch nodes are matched back to their maps by the string form of
                            // their hash code.
                            if (String.valueOf(wfFlowNode.hashCode())
                                .equals(tempNodeMap.get("classHashCode").get(0).get("classHashCode"))) {
                                if (tempFlowNode == null) {
                                    tempFlowNode = wfFlowNode;
                                } else {
                                    needDeleteFlowNode.add(wfFlowNode);
                                }
                            }
                        }
                    }
                    setFlowNodeStatusInfo(tempFlowNode, entry.getValue());
                }
            }
        }
        // Removal edits the caller's list. A true result comes only from the single-group case;
        // partial merges return false so the caller keeps going.
        wfFlowNodes.removeAll(needDeleteFlowNode);
        return isAllSame;
    }

    /**
     * 获取流程节点中活动节点的状态
     *
     * @param flowNode
     */
    private void getFlowNodeStatusInfo(WFFlowNode flowNode, Map<String, List<Map<String, String>>> nodeMap) {
        // A null node ends the branch.
        if (null == flowNode) {
            return;
        }
        // Records each HRActivity node under flowNode, itself included, by node id. A node with no
        // stored list maps to a new empty list.
        if (HRACTIVITY.equals(flowNode.getType())) {
            nodeMap.put(flowNode.getId(), getNodeStatusInfo(flowNode));
        }
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            getFlowNodeStatusInfo(wfFlowNode, nodeMap);
        }
    }

    private void setFlowNodeStatusInfo(WFFlowNode flowNode, List<Map<String, List<Map<String, String>>>> listMap) {
        if (null == flowNode) {
            return;
        }
        // For each HRActivity node, builds a new list from that node id in every branch map and
        // stores it. Every map passed shares the key set of the branch being walked, so each
        // lookup finds a list.
        if (HRACTIVITY.equals(flowNode.getType())) {
            List<Map<String, String>> nodeStatusInfo = new ArrayList<>(16);
            for (Map<String, List<Map<String, String>>> nodeMap : listMap) {
                nodeStatusInfo.addAll(nodeMap.get(flowNode.getId()));
            }
            setNodeStatusInfo(flowNode, nodeStatusInfo);
        }
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            setFlowNodeStatusInfo(wfFlowNode, listMap);
        }
    }


    /**
     * 获取两个活动之间的关系
     *
     * @param bills
     * @return 0：未找到，1：目标节点在源节点之前，2：目标节点在源节点之后，3：两个节点不存在关系
     */
    public String getActivityRelationByBillsAndIds(DynamicObject[] bills,Long activityIdSource,Long activityIdTarget) {
        // No bills gives "0"; "0" is also returned when no graph contains both activities.
        if (ArrayUtils.isEmpty(bills)) {
            return "0";
        }
        List<DynamicObject> appObjects = Lists.newArrayList(bills);
        // All bills are sent in one call. The first returned graph containing both activities
        // decides the answer, and graphs lacking either one are skipped.
        List<WFFlowNode> wfFlowNodes = (List<WFFlowNode>) DispatchServiceHelper.invokeBizService("hrmp","hrcs","IHRCSActivityWfQueryService",
                "queryWFFlowNodes",new Object[] { appObjects});
        if (CollectionUtils.isEmpty(wfFlowNodes)) {
            return "0";
        }
        for (WFFlowNode flowNode : wfFlowNodes) {
            Map<String, Long> activityMap = new HashMap<>(16);
            getALlFlowNodeIds(flowNode, activityMap);
            AtomicReference<WFFlowNode> sourceFlowNode = new AtomicReference<>();
            AtomicReference<WFFlowNode> targetFlowNode = new AtomicReference<>();
            Map<String, WFFlowNode> activityFlowNodeMap = new HashMap<>(16);
            // 遍历所有节点并放入map中
            getALlFlowNodeWithMap(flowNode, activityFlowNodeMap);
            // When several nodes share an activity id, whichever comes last in HashMap iteration
            // order becomes the source or target.
            activityMap.forEach((key,value) -> {
                if (value.equals(activityIdSource)) {
                    sourceFlowNode.set(activityFlowNodeMap.get(key));
                }
                if (value.equals(activityIdTarget)) {
                    targetFlowNode.set(activityFlowNodeMap.get(key));
                }
            });
            if (sourceFlowNode.get() == null || targetFlowNode.get() == null) {
                continue;
            }
            // Reachability is checked downstream from each side: target below source gives "2",
            // source below target gives "1", neither gives "3". With equal ids the source node
            // matches itself, giving "2" if it has successors.
            if (containNodeWithActivityId(sourceFlowNode.get(), activityIdTarget)) {
                return "2";
            }
            if (containNodeWithActivityId(targetFlowNode.get(), activityIdSource)) {
                return "1";
            }
            return "3";
        }
        return "0";
    }

    /**
     * 判断某个流程节点是否包含某个活动
     * @param flowNode 流程节点
     * @param activityId 活动id
     * @return
     */
    private boolean containNodeWithActivityId(WFFlowNode flowNode,Long activityId){
        // A node without successors, or an end event, never counts even if it carries the activity
        // id. Otherwise the node itself is checked before its descendants.
        if (flowNode == null || CollectionUtils.isEmpty(flowNode.getNextNodes()) || ENDNONEEVENT.equals(flowNode.getType())) {
            return false;
        }
        if (getActivityId(flowNode).equals(activityId)) {
            return true;
        }
        for (WFFlowNode wfFlowNode : flowNode.getNextNodes()) {
            if (containNodeWithActivityId(wfFlowNode,activityId)){
                return true;
            }
        }
        return false;
    }
}
