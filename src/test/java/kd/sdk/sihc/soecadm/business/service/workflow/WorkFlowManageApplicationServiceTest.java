/*
 * Checks WorkFlowManageApplicationService, which reads a bill's submit flow and its approval
 * records to find the activities that are in progress, waiting, at the tail or in front of a given
 * one, and which reshapes flow-node trees. bill() registers a flow tree and approval record groups
 * with WorkflowServiceHelper under the bill id as text. act, task, node and end build nodes, and
 * link joins them and returns the parent, so a tree can be written as one nested expression. Where
 * a bill has no recorded progress or no flow of its own, tests register hrcs services through
 * DispatchServiceHelper, and tearDown clears them.
 */
package kd.sdk.sihc.soecadm.business.service.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.workflow.WorkflowServiceHelper;
import kd.bos.workflow.component.approvalrecord.ApprovalRecordGroup;
import kd.bos.workflow.component.approvalrecord.ApprovalRecordItem;
import kd.bos.workflow.engine.dynprocess.freeflow.WFBillSetting;
import kd.bos.workflow.engine.dynprocess.freeflow.WFCustomParam;
import kd.bos.workflow.engine.dynprocess.freeflow.WFFlowNode;
import kd.bos.workflow.engine.dynprocess.freeflow.WFUserTask;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soecadm.enums.WFGroupDecisionTypeEnum;

public class WorkFlowManageApplicationServiceTest {

    /**
     * Group types used in approval records; the enum's getStatus values are separate codes written
     * into node status info.
     */
    private static final String WAIT = WFGroupDecisionTypeEnum.WAIT.getType();
    private static final String TERMINATE = WFGroupDecisionTypeEnum.TERMINATE.getType();

    private final WorkFlowManageApplicationService service = new WorkFlowManageApplicationService();

    /** The hrcs flow-query service of a test: the flow nodes it is given, for any bills. */
    public static class FlowQueryService {
        /**
         * Returned for any non-empty bill list, whatever the bills are.
         */
        private final List<WFFlowNode> nodes;

        FlowQueryService(WFFlowNode... nodes) {
            this.nodes = Arrays.asList(nodes);
        }

        public List<WFFlowNode> queryWFFlowNodes(List<DynamicObject> bills) {
            // Null for an empty list.
            return bills.isEmpty() ? null : nodes;
        }
    }

    /** The hrcs activity-group service of a test: one instance per bill, built from the rows given. */
    public static class GroupInsService {
        /**
         * Activity-group instance per business bill id; a missing id gives null.
         */
        private final Map<Long, DynamicObject> instances = new HashMap<>();

        public DynamicObject queryActivityGroupInsById(Long bizBillId) {
            return instances.get(bizBillId);
        }
    }

    @AfterEach
    void tearDown() {
        DispatchServiceHelper.clear();
    }

    @Test
    void frontActivityInProgressAndTerminate() {
        WFFlowNode a = act("a", 11);
        WFFlowNode b = act("b", 12);
        link(a, b);
        link(b, end("e"));
        // Flow: start, user task u, activity A (11), activity B (12), end.
        WFFlowNode root = link(node("s", "StartSignalEvent"), link(task("u"), a));
        // Waits at A, at B and at the user task; only activity nodes give ids.
        DynamicObject waiting = bill(9101L, root, group(WAIT, "a"), group(WAIT, "b"), group(WAIT, "u"));
        DynamicObject terminated = bill(9102L, root, group(TERMINATE, "b"));
        // waiting at A and at B behind it: only the foremost A
        assertEquals(Collections.singletonList(11L), service.getFrontActivityInProgress(new DynamicObject[]{waiting}));
        assertEquals(Collections.singletonList(11L),
                service.getFrontActivityInProgressOrTerminate(new DynamicObject[]{waiting}));
        // a terminated flow has no front activity, unless the terminate form is asked
        assertNull(service.getFrontActivityInProgress(new DynamicObject[]{terminated}));
        // In the terminate form the terminated B counts, so 12 is returned.
        assertEquals(Collections.singletonList(12L),
                service.getFrontActivityInProgressOrTerminate(new DynamicObject[]{terminated}));
        // nothing waiting: the children of the first user task of the flow hrcs gives
        DynamicObject fresh = bill(9103L, root);
        WFFlowNode c = act("c", 13);
        // The hrcs flow, not the bill's own, supplies the answer: its user task u2 leads to A and
        // C, which gives 11 and 13.
        DispatchServiceHelper.register("hrmp", "hrcs", "IHRCSActivityWfQueryService",
                new FlowQueryService(link(node("s2", "StartSignalEvent"), link(task("u2"), a, c))));
        assertEquals(Arrays.asList(11L, 13L), service.getFrontActivityInProgress(new DynamicObject[]{fresh}));
        // A bill with no registered flow gets null even while the hrcs service is registered.
        assertNull(service.getFrontActivityInProgress(new DynamicObject[]{bill(9109L, null)}));
        // No bills gives null.
        assertNull(service.getFrontActivityInProgress(new DynamicObject[0]));

        Map<Long, java.util.Set<Long>> all = service.getAllActivityIdsByBill(new DynamicObject[]{waiting, terminated});
        // Ids of the activities that hold approval records: A and B for the waiting bill, only B
        // for the terminated one; the user task adds none.
        assertEquals(ImmutableMap.of(9101L, Sets.newHashSet(11L, 12L), 9102L, Sets.newHashSet(12L)), all);
    }

    @Test
    void waitingActivityInfos() {
        WFFlowNode a = act("a", 11);
        link(a, end("e"));
        // Flow: start, user task u, activity A (11), end.
        WFFlowNode root = link(node("s", "StartSignalEvent"), link(task("u"), a));
        DynamicObject first = bill(9111L, root, group(WAIT, "u"), group(TERMINATE, "a"));
        DynamicObject second = bill(9112L, root, group(WAIT, "a"));
        // A waiting user task reports activityId "0" plus its bill setting; in the result the key
        // is spelled acitityBillId.
        Map<String, String> atTask = ImmutableMap.of("activityId", "0", "acitityBillId", "bs-u",
                "activityBillNum", "form-u");
        // A waiting activity reports only its id.
        Map<String, String> atA = ImmutableMap.of("activityId", "11");
        DynamicObject[] bills = {first, second};
        // Keyed by bill id as text; the terminate record at A in the first bill adds nothing.
        assertEquals(ImmutableMap.of("9111", Collections.singletonList(atTask), "9112", Collections.singletonList(atA)),
                service.getWaitingActivityInfosWithBills(bills));
        // The same infos flattened in bill order.
        assertEquals(Arrays.asList(atTask, atA), service.getAllWaitingActivityInfos(bills));
        // No flow and no records give null.
        assertNull(service.getAllWaitingActivityInfos(new DynamicObject[]{bill(9119L, null)}));
        // a waiting record at a node the submit flow does not hold
        DynamicObject elsewhere = bill(9113L, root, group(WAIT, "gone"));
        // A node missing from the flow gives activityId "0" with no bill-setting fields.
        Map<String, String> atNone = ImmutableMap.of("activityId", "0");
        assertEquals(ImmutableMap.of("9113", Collections.singletonList(atNone)),
                service.getWaitingActivityInfosWithBills(new DynamicObject[]{elsewhere}));
        assertEquals(Collections.singletonList(atNone), service.getAllWaitingActivityInfos(new DynamicObject[]{elsewhere}));
    }

    @Test
    void tailActivityState() {
        WFFlowNode a = act("a", 11);
        WFFlowNode b = act("b", 12);
        WFFlowNode c = act("c", 13);
        link(a, end("e1"));
        link(b, c);
        link(c, end("e2"));
        // Flow: u leads to A and B; A ends, and B leads to C, which ends; so the tail activities
        // are A and C.
        WFFlowNode root = link(node("s", "StartSignalEvent"), link(task("u"), a, b));
        // A two-item terminate group at A counts; a one-item wait group at C does not.
        DynamicObject bill = bill(9121L, root, group(TERMINATE, "a", "a"), group(WAIT, "c"));
        GroupInsService groupIns = new GroupInsService();
        DynamicObject ins = new HRBaseServiceHelper("hrcs_activityins").generateEmptyDynamicObject();
        // Instance entries 11 to 13 have status "1" and 14 has status "0".
        for (long[] row : new long[][]{{11, 1}, {12, 1}, {13, 1}, {14, 0}}) {
            DynamicObject entry = ins.getDynamicObjectCollection("entryentity").addNew();
            entry.set("activity", row[0]);
            entry.set("status", String.valueOf(row[1]));
        }
        groupIns.instances.put(9121L, ins);
        DispatchServiceHelper.register("hrmp", "hrcs", "IHRCSActivityGroupInsService", groupIns);
        // A is a tail with a counted terminate group, so it is TERMINATE; C's one-item wait group
        // does not count, so C is WILL_RUNNING; B is not a tail and is absent.
        assertEquals(ImmutableMap.of("11", WFGroupDecisionTypeEnum.TERMINATE.getStatus(),
                "13", WFGroupDecisionTypeEnum.WILL_RUNNING.getStatus()), service.getTailActivityState(bill));
        // without an active group instance there are no tail activities
        groupIns.instances.clear();
        // With the instance removed the service finds none, and the result is an empty map rather
        // than null.
        assertEquals(Collections.emptyMap(), service.getTailActivityState(bill));
    }

    @Test
    void frontActivitysWhenTwoBranchesLeadToTheSameActivity() {
        // A and B both lead to M, M to C: every branch is visited and each id is added once
        WFFlowNode m = act("m", 14);
        WFFlowNode c = act("c", 13);
        link(m, c);
        link(c, end("e"));
        // Start leads to A and to B, and both of them lead to M.
        WFFlowNode root = link(node("s", "StartSignalEvent"), link(act("a", 11), m), link(act("b", 12), m));
        DynamicObject bill = bill(9131L, root);
        // Walking back from C gives M first, then A and B; M is added once although both branches
        // reach it.
        assertEquals(Arrays.asList(14L, 11L, 12L), service.getFrontActivitysWithGivenActivity(bill, 13L));
        // Only the start is before A, so the list is empty.
        assertEquals(Collections.emptyList(), service.getFrontActivitysWithGivenActivity(bill, 11L));
        // An activity id of 0 gives null.
        assertNull(service.getFrontActivitysWithGivenActivity(bill, 0L));
    }

    @Test
    void activityRelation() {
        WFFlowNode a = act("a", 11);
        WFFlowNode b = act("b", 12);
        WFFlowNode c = act("c", 13);
        link(a, b);
        link(b, end("e1"));
        link(c, end("e2"));
        // Bills without their own flow use this hrcs flow: start to A and then B, and start to C.
        DispatchServiceHelper.register("hrmp", "hrcs", "IHRCSActivityWfQueryService",
                new FlowQueryService(link(node("s", "StartSignalEvent"), a, c)));
        DynamicObject[] bills = {bill(9141L, null)};
        // B follows A: "2".
        assertEquals("2", service.getActivityRelationByBillsAndIds(bills, 11L, 12L));
        // In reverse order: "1".
        assertEquals("1", service.getActivityRelationByBillsAndIds(bills, 12L, 11L));
        // A and C are on separate branches: "3".
        assertEquals("3", service.getActivityRelationByBillsAndIds(bills, 11L, 13L));
        // An id that is not in the flow: "0".
        assertEquals("0", service.getActivityRelationByBillsAndIds(bills, 11L, 99L));
        // No bills: also "0".
        assertEquals("0", service.getActivityRelationByBillsAndIds(new DynamicObject[0], 11L, 12L));
    }

    @Test
    void flowTreeHelpers() {
        // user tasks and single-way gateways are cut out, a branching gateway stays
        WFFlowNode a = act("a", 11);
        WFFlowNode b = act("b", 12);
        // g2 has two outgoing nodes; g1, built below, has one.
        WFFlowNode fork = link(node("g2", "InclusiveGateway"), b, end("e1"));
        link(a, link(node("g1", "InclusiveGateway"), fork));
        WFFlowNode root = link(node("s", "StartSignalEvent"), link(task("u"), a));
        // Removes u and g1 by joining their parents directly to their children.
        service.removeSubmitAndGateWayNode(root);
        assertEquals(Collections.singletonList(a), root.getNextNodes());
        assertEquals(Collections.singletonList(fork), a.getNextNodes());
        Map<String, WFFlowNode> all = new HashMap<>();
        service.getALlFlowNodeWithMap(root, all);
        // Collects every node reachable from root into the map by id; u and g1 are no longer
        // reachable.
        assertEquals(Sets.newHashSet("s", "a", "g2", "b", "e1"), all.keySet());

        // statuses of activities other than the front ones are reset; terminated ones get the reason
        status(a, WFGroupDecisionTypeEnum.WAIT.getStatus());
        status(b, WFGroupDecisionTypeEnum.TERMINATE.getStatus());
        // 11 is the front activity, so A keeps WAIT while B's TERMINATE is reset.
        service.resetFlowNodeStatusForConsistentProgress(root, Collections.singletonList(11L));
        assertEquals(WFGroupDecisionTypeEnum.WAIT.getStatus(), statuses(a).get(0).get("status"));
        assertEquals(WFGroupDecisionTypeEnum.WILL_RUNNING.getStatus(), statuses(b).get(0).get("status"));
        status(b, WFGroupDecisionTypeEnum.TERMINATE.getStatus());
        DynamicObject reg = bill(9151L, null);
        reg.set("terminationexplain", "withdrawn");
        // Writes the registration's terminationexplain as the result of terminated nodes only.
        service.resetFlowNodeTerminateReason(root, reg);
        assertEquals("withdrawn", statuses(b).get(0).get("result"));
        assertNull(statuses(a).get(0).get("result"));

        // A tree that holds an activity is valid.
        assertTrue(service.checkIsValueFlowNode(root));
        assertTrue(service.checkIsValueFlowNodeList(Collections.singletonList(root)));
        // One branch made only of a user task and an end makes the list invalid.
        assertFalse(service.checkIsValueFlowNodeList(Arrays.asList(root, link(task("u9"), end("e9")))));
        // An empty list is invalid too.
        assertFalse(service.checkIsValueFlowNodeList(Collections.emptyList()));
    }

    @Test
    void mergeBranches() {
        // two branches through the same activity merge their statuses onto the first
        WFFlowNode a1 = status(act("a", 11), "s1");
        WFFlowNode a2 = status(act("a", 11), "s2");
        WFFlowNode b3 = status(act("b", 12), "s3");
        List<WFFlowNode> same = Lists.newArrayList(link(node("r1", "StartSignalEvent"), a1),
                link(node("r2", "StartSignalEvent"), a2));
        // Both branches hold activity 11, so their status lists are merged onto the first branch,
        // which is returned.
        WFFlowNode merged = service.mergeFlowNodeWithSameType(same, 0);
        assertSame(same.get(0), merged);
        assertEquals(Arrays.asList("s1", "s2"), statusValues(a1));
        // with a third, different branch only the duplicate is dropped
        WFFlowNode a4 = status(act("a", 11), "s4");
        WFFlowNode a5 = status(act("a", 11), "s5");
        WFFlowNode r4 = link(node("r4", "StartSignalEvent"), a4);
        WFFlowNode r6 = link(node("r6", "StartSignalEvent"), b3);
        List<WFFlowNode> mixed = Lists.newArrayList(r4, link(node("r5", "StartSignalEvent"), a5), r6);
        // Returns r4 and removes the r5 branch from the list passed in, keeping r6.
        assertSame(r4, service.mergeFlowNodeWithSameType(mixed, 0));
        assertEquals(Arrays.asList(r4, r6), mixed);
        assertEquals(Arrays.asList("s4", "s5"), statusValues(a4));
        // An empty list gives null.
        assertNull(service.mergeFlowNodeWithSameType(Lists.newArrayList(), 0));

        WFFlowNode x = act("x", 21);
        WFFlowNode y = act("y", 22);
        WFFlowNode first = link(node("p", "StartSignalEvent"), x);
        assertSame(first, service.mergeFlowNodeWithDifferentType(Arrays.asList(first, link(node("q", "StartSignalEvent"), y))));
        // The second branch's children are appended to the first start node.
        assertEquals(Arrays.asList(x, y), first.getNextNodes());
        // A single branch has nothing to merge with, so the result is null.
        assertNull(service.mergeFlowNodeWithDifferentType(Collections.singletonList(first)));
    }

    private static DynamicObject bill(long id, WFFlowNode flow, ApprovalRecordGroup... groups) {
        DynamicObject bill = new HRBaseServiceHelper("soecadm_appremreg").generateEmptyDynamicObject();
        bill.set("id", id);
        if (flow != null) {
            // Flow lookups use the bill id as text and the "submit" operation key.
            WorkflowServiceHelper.registerProcessElements(String.valueOf(id), "submit", flow);
        }
        // Registered even with no groups, so a bill can have a flow but no records.
        WorkflowServiceHelper.registerApprovalRecords(String.valueOf(id), groups);
        return bill;
    }

    private static ApprovalRecordGroup group(String type, String... nodeIds) {
        // One record item per node id; the item count matters for the tail state.
        return new ApprovalRecordGroup(type, Arrays.stream(nodeIds).map(ApprovalRecordItem::new)
                .toArray(ApprovalRecordItem[]::new));
    }

    private static WFFlowNode act(String id, long activityId) {
        WFFlowNode node = new WFFlowNode(id, "HRActivity");
        // The activity id goes into the first custom param, as text.
        node.getCustomParams().add(new WFCustomParam(String.valueOf(activityId)));
        return node;
    }

    private static WFFlowNode task(String id) {
        // The bill-setting values bs-<id> and form-<id> appear in the waiting infos.
        return new WFUserTask(id, new WFBillSetting("bs-" + id, "form-" + id));
    }

    private static WFFlowNode node(String id, String type) {
        return new WFFlowNode(id, type);
    }

    private static WFFlowNode end(String id) {
        // An EndNoneEvent node, which closes a branch.
        return new WFFlowNode(id, "EndNoneEvent");
    }

    private static WFFlowNode link(WFFlowNode from, WFFlowNode... to) {
        // Appends the children in order and returns the parent, so links can nest.
        from.getNextNodes().addAll(Arrays.asList(to));
        return from;
    }

    private static WFFlowNode status(WFFlowNode node, String status) {
        Map<String, String> info = new HashMap<>();
        info.put("status", status);
        // A mutable list, since merging appends other nodes' status entries to it.
        node.getExtProps().put("statusInfo", Lists.newArrayList(info));
        return node;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> statuses(WFFlowNode node) {
        // Unchecked cast of the status info written by status().
        return (List<Map<String, String>>) node.getExtProps().get("statusInfo");
    }

    private static List<String> statusValues(WFFlowNode node) {
        // A live view over the status maps.
        return Lists.transform(statuses(node), info -> info.get("status"));
    }
}
