/*
 * Checks ActivityGroupInsCommonService against an activity-group service registered under hrmp,
 * hrcs and IHRCSActivityGroupInsService. That class matches schemes from an in-memory map and
 * saves instances through HRBaseServiceHelper on test_activitygroupins, one instance per business
 * bill with one entry row per activity. Each test gets a new one from register(), which also
 * empties the entity, and tearDown removes the registration. The tests trace generation, update,
 * query and deletion, the dropping of activities in front of a source activity, the results when
 * the remote side is absent or fails, and lookups made from activity bills.
 */
package kd.sdk.sihc.soecadm.business.service.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDException;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.workflow.WorkflowServiceHelper;
import kd.bos.workflow.engine.dynprocess.freeflow.WFCustomParam;
import kd.bos.workflow.engine.dynprocess.freeflow.WFFlowNode;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class ActivityGroupInsCommonServiceTest {

    private final ActivityGroupInsCommonService service = new ActivityGroupInsCommonService();

    /** The hrcs activity-group service of a test: schemes by id, instances in the stand-in store. */
    public static class GroupInsService {
        /**
         * Maps a scheme id to the activity ids it matches; a scheme absent here makes
         * mateActivityGroup throw.
         */
        private final Map<Long, List<Long>> schemes = new HashMap<>();
        /**
         * Every test's instances go through this entity; register() deletes all its rows, so each
         * test starts with none.
         */
        private final HRBaseServiceHelper store = new HRBaseServiceHelper("test_activitygroupins");

        public List<Map<String, Object>> mateActivityGroup(Long schemeId, DynamicObject data) {
            if (!schemes.containsKey(schemeId)) {
                throw new KDException("no scheme " + schemeId);
            }
            // Each matched activity gets status "1"; for example, scheme 1 with ids 11, 12 and 14
            // gives three maps in that order.
            return schemes.get(schemeId).stream().map(id -> activity(id, "1")).collect(Collectors.toList());
        }

        /**
         * Builds a new instance keyed by bizbillid and returns its saved id; it does not remove an
         * earlier instance of the same bill itself.
         */
        public Long generateActivityGroupIns(Long bizBillId, List<Map<String, Object>> activities) {
            DynamicObject ins = store.generateEmptyDynamicObject();
            ins.set("bizbillid", bizBillId);
            for (Map<String, Object> activity : activities) {
                // One entry row per activity map, copying activity, type and status.
                DynamicObject entry = ins.getDynamicObjectCollection("entryentity").addNew();
                entry.set("activity", activity.get("activity"));
                entry.set("activitytype", activity.get("activitytype"));
                entry.set("status", activity.get("status"));
            }
            return store.saveOne(ins).getLong("id");
        }

        public Long generateActivityGroupIns(Long bizBillId, Long schemeId, DynamicObject data) {
            return generateActivityGroupIns(bizBillId, mateActivityGroup(schemeId, data));
        }

        /**
         * Deletes every instance of the bill first, so the result holds only the new activities.
         */
        public Long updateActivityGroupIns(Long bizBillId, List<Map<String, Object>> activities) {
            deleteActivityGroupInsById(bizBillId);
            return generateActivityGroupIns(bizBillId, activities);
        }

        public int deleteActivityGroupInsById(Long bizBillId) {
            return deleteActivityGroupInsByIds(Collections.singletonList(bizBillId));
        }

        /**
         * Counts the matching instances before deleting them, so the count tells how many existed;
         * it is 1 when one of two bills was already deleted.
         */
        public int deleteActivityGroupInsByIds(List<Long> bizBillIds) {
            QFilter[] filters = {new QFilter("bizbillid", "in", bizBillIds)};
            int count = store.loadDynamicObjectArray(filters).length;
            store.deleteByFilter(filters);
            return count;
        }

        /**
         * Null when the bill has no instance.
         */
        public DynamicObject queryActivityGroupInsById(Long bizBillId) {
            return store.loadDynamicObject(new QFilter("bizbillid", "=", bizBillId));
        }

        public DynamicObject[] queryActivityGroupInsByIds(List<Long> bizBillIds) {
            return store.loadDynamicObjectArray(new QFilter[]{new QFilter("bizbillid", "in", bizBillIds)});
        }
    }

    @AfterEach
    void tearDown() {
        DispatchServiceHelper.clear();
    }

    @Test
    void activityGroupInstances() {
        GroupInsService remote = register();
        // Scheme 1 matches activities 11, 12 and 14.
        remote.schemes.put(1L, Arrays.asList(11L, 12L, 14L));
        DynamicObject data = data(8201L, "0");
        assertEquals(Arrays.asList(activity(11L, "1"), activity(12L, "1"), activity(14L, "1")),
                service.mateActivityGroup(1L, data));
        // scheme form
        Long insId = service.generateActivityGroupIns(8201L, 1L, data, null);
        // The id returned on generation is the id of the instance that the query finds.
        assertEquals(insId, Long.valueOf(service.queryActivityGroupInsById(8201L).getLong("id")));
        assertEquals(Arrays.asList(11L, 12L, 14L), activityIds(8201L));
        // list form, update, delete
        service.generateActivityGroupIns(8202L, Lists.newArrayList(activity(11L, "1")));
        // The update drops activity 11 and keeps the new entries in the order given, including the
        // one with status "0".
        service.updateActivityGroupIns(8202L, Lists.newArrayList(activity(12L, "1"), activity(13L, "0")));
        assertEquals(Arrays.asList(12L, 13L), activityIds(8202L));
        // The batch query maps each bill id to its activity maps, each holding activity,
        // activitytype and status.
        assertEquals(ImmutableMap.of(8202L, Arrays.asList(activity(12L, "1"), activity(13L, "0"))),
                service.queryActivityGroupInsByIds(Collections.singletonList(8202L)));
        assertEquals(1, service.deleteActivityGroupInsById(8201L));
        assertNull(service.queryActivityGroupInsById(8201L));
        // Only 8202 still exists, so one instance is counted.
        assertEquals(1, service.deleteActivityGroupInsByIds(Arrays.asList(8201L, 8202L)));
        assertEquals(Collections.emptyMap(), service.queryActivityGroupInsByIds(Arrays.asList(8201L, 8202L)));
    }

    @Test
    void sourceActivityFormLeavesOutItsFrontActivities() {
        GroupInsService remote = register();
        remote.schemes.put(2L, Arrays.asList(11L, 12L, 14L));
        // flow of the bill: 11 -> 12 -> 13, so 11 and 12 are in front of the source activity 13
        DynamicObject data = data(8211L, "1");
        WFFlowNode a = act("a", 11);
        WFFlowNode b = act("b", 12);
        a.getNextNodes().add(b);
        b.getNextNodes().add(act("c", 13));
        // Registers the bill's submit flow under its id as text; the service reads it to find the
        // activities in front of 13.
        WorkflowServiceHelper.registerProcessElements("8211", "submit", a);
        service.generateActivityGroupIns(8211L, 2L, data, 13L);
        // Front activities 11 and 12 are removed from the matched 11, 12 and 14, and the source
        // activity 13 is appended, giving 14 and 13.
        assertEquals(Arrays.asList(14L, 13L), activityIds(8211L));
        // the source activity already matched is not added twice; front activities still go
        remote.schemes.put(3L, Arrays.asList(12L, 13L));
        service.generateActivityGroupIns(8212L, 3L, data, 13L);
        // Scheme 3 matches 12 and 13: 12 is in front and is dropped, and 13 is kept once.
        assertEquals(Collections.singletonList(13L), activityIds(8212L));
    }

    @Test
    void errorPaths() {
        DynamicObject data = data(8221L, "0");
        // no hrcs service: matching gives an empty list, scheme generation 0, the list form throws
        assertEquals(Collections.emptyList(), service.mateActivityGroup(1L, data));
        // With no service registered, the scheme form returns 0 rather than an id.
        assertEquals(Long.valueOf(0L), service.generateActivityGroupIns(8221L, 1L, data, 0L));
        // The list form lets a KDException out instead.
        assertThrows(KDException.class, () -> service.generateActivityGroupIns(8221L, Lists.newArrayList()));
        // an unknown scheme fails on the remote side: 0 as well
        register();
        // Scheme 9 is not in the map, so the remote call throws and the service returns 0.
        assertEquals(Long.valueOf(0L), service.generateActivityGroupIns(8221L, 9L, data, null));
        // Nothing was saved for the bill.
        assertNull(service.queryActivityGroupInsById(8221L));
    }

    @Test
    void activityObjectsAndContainedNodes() {
        register();
        // Bill 8231 holds 11 with status "1" and 12 with status "0"; bill 8232 holds 13 with
        // status "1".
        service.generateActivityGroupIns(8231L, Lists.newArrayList(activity(11L, "1"), activity(12L, "0")));
        service.generateActivityGroupIns(8232L, Lists.newArrayList(activity(13L, "1")));
        // Activity bill 8301 lists both bills in its perpositionentity rows, so their entries are
        // combined.
        DynamicObject merged = activityObj(8301L, 8231L, 8232L);
        // 8239 has no instance, so this activity bill resolves to an empty list.
        DynamicObject single = activityObj(8302L, 8239L);
        List<DynamicObject> objs = Arrays.asList(merged, single);
        // By default only entries with status "1" count: 11 from 8231 and 13 from 8232, while 12
        // is left out.
        assertEquals(ImmutableMap.of(8301L, Arrays.asList(11L, 13L), 8302L, Collections.emptyList()),
                service.queryActivityGroupInsByActivityObjs(objs));
        // With a caller-given function over the entry maps, here taking every activity, 12 is
        // included.
        assertEquals(ImmutableMap.of(8301L, Arrays.asList(11L, 12L, 13L), 8302L, Collections.emptyList()),
                service.queryActivityGroupInsByActivityObjs(objs, ins -> ins.stream()
                        .map(map -> (Long) map.get("activity")).collect(Collectors.toList())));
        // 13 is in a bill linked to 8301 and in none linked to 8302.
        assertEquals(ImmutableMap.of(8301L, true, 8302L, false), service.queryActivityContainsNodeByActivityObjs(objs, 13L));
        assertTrue(service.getActivityContainsNodeByActivityObj(merged, 11L));
        // 12 exists under 8231 but with status "0", so it does not count as contained.
        assertFalse(service.getActivityContainsNodeByActivityObj(merged, 12L));
        assertFalse(service.getActivityContainsNodeByActivityObj(single, 11L));
    }

    private static GroupInsService register() {
        GroupInsService remote = new GroupInsService();
        // The filter 1 = 1 matches every row, so instances saved by earlier tests cannot be found.
        new HRBaseServiceHelper("test_activitygroupins").deleteByFilter(new QFilter[]{new QFilter("1", "=", 1)});
        // A new instance per test, so the schemes one test puts are not seen by another.
        DispatchServiceHelper.register("hrmp", "hrcs", "IHRCSActivityGroupInsService", remote);
        return remote;
    }

    private static Map<String, Object> activity(Long id, String status) {
        Map<String, Object> activity = new HashMap<>();
        activity.put("activity", id);
        // activitytype is always "1"; only the id and the status vary.
        activity.put("activitytype", "1");
        activity.put("status", status);
        return activity;
    }

    private List<Long> activityIds(Long bizBillId) {
        // Reads the entry ids in saved order, for comparison with the expected list.
        return service.queryActivityGroupInsById(bizBillId).getDynamicObjectCollection("entryentity").stream()
                .map(entry -> entry.getLong("activity.id")).collect(Collectors.toList());
    }

    /**
     * A bill of entity soecadm_apprem with only its id and appremtype set.
     */
    private static DynamicObject data(long id, String appRemType) {
        DynamicObject data = new HRBaseServiceHelper("soecadm_apprem").generateEmptyDynamicObject();
        data.set("id", id);
        data.set("appremtype", appRemType);
        return data;
    }

    /**
     * Each appremid becomes one perpositionentity row; this is how the tests link an activity bill
     * to the business bills it covers.
     */
    private static DynamicObject activityObj(long id, long... appremIds) {
        DynamicObject obj = new HRBaseServiceHelper("test_activitybill").generateEmptyDynamicObject();
        obj.set("id", id);
        for (long appremId : appremIds) {
            obj.getDynamicObjectCollection("perpositionentity").addNew().set("appremid", appremId);
        }
        return obj;
    }

    private static WFFlowNode act(String id, long activityId) {
        WFFlowNode node = new WFFlowNode(id, "HRActivity");
        // The activity id goes into the node's custom params as text.
        node.getCustomParams().add(new WFCustomParam(String.valueOf(activityId)));
        return node;
    }
}
