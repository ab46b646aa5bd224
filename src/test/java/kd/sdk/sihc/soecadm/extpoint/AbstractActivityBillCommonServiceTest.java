/*
 * Exercises the activity bill base class through a small subclass against stored records. Each
 * bill is assembled from a saved appointment or removal application. In merge mode, several
 * applications of one registration share one bill; otherwise each application gets its own.
 * Further tests move a person's position and terminate a registration's tasks through a stubbed
 * hrcs activity service. Helpers save applications and build unsaved reference objects. Plug-in
 * and dispatch registrations are cleared after each test, so no stub leaks into the next.
 */
package kd.sdk.sihc.soecadm.extpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dlock.DLock;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.extplugin.PluginProxy;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.user.UserServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soecadm.common.ActivityBillCommConstants;

public class AbstractActivityBillCommonServiceTest {

    /**
     * Store for the application records that the assemble calls read by id.
     */
    private static final HRBaseServiceHelper APPREM = new HRBaseServiceHelper("soecadm_apprem");

    /** A customer's activity bill service, the way a plug-in extends the base. */
    static class ActivityBills extends AbstractActivityBillCommonService {
        /**
         * Bill entity number. Each test passes its own entity, so bills, sequences and lock keys
         * never mix between tests.
         */
        private final String entity;
        /**
         * Chooses merge mode: true puts person entries in perpositionentity, false puts the links
         * on the bill header.
         */
        private final boolean merge;
        /**
         * Set by the error-path test to make the customer hook throw partway through assembling.
         */
        private boolean failing;

        ActivityBills(String entity, boolean merge) {
            this.entity = entity;
            this.merge = merge;
        }

        @Override
        protected void generateBill(DynamicObject activityBillDyn) {
            // Throws before the bill is changed. The error test then sees nothing saved and the
            // lock free again.
            if (failing) {
                throw new IllegalStateException("customer check failed");
            }
            // "generated" shows the hook ran. A modifier of 0 lets the stop step be seen
            // overwriting it with the current user, 77.
            activityBillDyn.set("remark", "generated");
            activityBillDyn.set("modifier", 0L);
        }

        @Override
        protected boolean isMerge() {
            return merge;
        }

        @Override
        protected String getEntityNumber() {
            return entity;
        }
    }

    /** The hrcs activity service: records the tasks it was asked to terminate. */
    public static class ActivityService {
        /**
         * Accumulates ids across calls, so a second terminate that sends nothing leaves the size
         * unchanged.
         */
        private final List<Long> terminated = Lists.newArrayList();

        /**
         * Always reports success, so every terminate in these tests goes on to stop the bill.
         */
        public OperationResult batchTerminateTask(List<Long> taskIds, String reason) {
            terminated.addAll(taskIds);
            OperationResult result = new OperationResult();
            result.setSuccess(true);
            return result;
        }
    }

    /** A plug-in that puts the person's name before the generated position name. */
    public static class PersonNamePlugin implements IGeneratePersonNameService {
        @Override
        public void handleActivityPositionName(DynamicObject activityBill) {
        }

        @Override
        public void handleActivityPosPositionName(DynamicObject apprem, DynamicObject activityBill) {
            // Prefixes the applicant's name read through the application. In the single-bill test
            // this gives "Li Lei:CompAOrgAManager".
            activityBill.set("rpositionname", apprem.getString("appremper.name") + ":"
                    + activityBill.getString("rpositionname"));
        }
    }

    @AfterEach
    void tearDown() {
        // Both registries are global, so without this a stub from one test would still answer in
        // the next.
        PluginProxy.clear();
        DispatchServiceHelper.clear();
    }

    @Test
    void mergedBillLifecycle() {
        ActivityBills bills = new ActivityBills("test_actmerge", true);
        // Two applications of registration 900: an appointment ("1") in OrgA as Manager and a
        // removal ("0") in OrgB as Deputy.
        long appoint = apprem(900L, "1", ActivityBillCommConstants.TYPE_ID_APPOINT, org(301L, "OrgA"), "Manager");
        long remove = apprem(900L, "0", ActivityBillCommConstants.TYPE_ID_REMOVE, org(302L, "OrgB"), "Deputy");

        // Arguments are application id, activity 55, instance 7001 and 48 hours. The end time is
        // therefore createtime + 48 × 3600 × 1000 = 172,800,000 ms.
        DynamicObject bill = bills.assembleActivityBill(appoint, 55L, 7001L, 48);
        // The first number of an entity is the entity number, "-", then a six-digit sequence
        // starting at 000001.
        assertEquals("test_actmerge-000001", bill.getString("billno"));
        assertEquals(48L * 3600 * 1000, bill.getDate("endtime").getTime() - bill.getDate("createtime").getTime());
        // A new bill starts with statuses "0", "0" and "A". Full name and number come from the
        // application's person.
        assertEquals(Arrays.asList("0", "0", "A", "generated", "Li Lei", "P501"), fields(bill,
                "activitystatus", "operatestatus", "billstatus", "remark", "fullname", "fullnumber"));
        assertEquals(55L, bill.getLong("activityid"));
        // Company, org and job names are joined with no separator: CompA + OrgA + Manager.
        assertEquals("CompAOrgAManager", bill.getString("apositionname"));
        assertEquals(Sets.newHashSet(301L), authOrgs(bill));
        DynamicObject entry = bill.getDynamicObjectCollection("perpositionentity").get(0);
        // In merge mode the entry carries the links: application id, registration 900, instance
        // 7001 and the department's org 301.
        assertEquals(Arrays.asList(appoint, 900L, 7001L, 301L),
                Arrays.asList(entry.getLong("appremid"), entry.getLong("entryappremregid"),
                        entry.getLong("instanceid"), entry.getLong("adminorg.id")));

        // a second person of the same registration joins the same bill; the same instance does not
        DynamicObject joined = bills.assembleActivityBill(remove, 55L, 7002L, 48);
        // Same primary key: the removal joined the existing bill as a second entry and filled
        // rpositionname.
        assertEquals(bill.getPkValue(), joined.getPkValue());
        assertEquals(2, joined.getDynamicObjectCollection("perpositionentity").size());
        assertEquals(Arrays.asList("CompAOrgAManager", "CompAOrgBDeputy"),
                fields(joined, "apositionname", "rpositionname"));
        assertEquals(Sets.newHashSet(301L, 302L), authOrgs(joined));
        // Repeating an application and instance already on the bill returns null and adds nothing.
        assertNull(bills.assembleActivityBill(remove, 55L, 7002L, 48));

        // the appointed person moves: positions, authorised orgs and names follow
        DynamicObjectCollection moved = new HRBaseServiceHelper("test_actmerge").generateEmptyDynamicObject()
                .getDynamicObjectCollection("perpositionentity");
        DynamicObject move = moved.addNew();
        // Entries are matched by instanceid, so 7001 targets the appointed person's entry.
        move.set("instanceid", 7001L);
        move.set("company", named(1L, "CompA"));
        move.set("adminorg", org(303L, "OrgC"));
        move.set("job", named(2L, "Director"));
        bills.updatePersonPosition(900L, moved);
        // Reloaded from the store to prove the update was persisted, not just changed in memory.
        DynamicObject updated = new HRBaseServiceHelper("test_actmerge").loadSingle(bill.getPkValue());
        assertEquals("CompAOrgCDirector", updated.getString("apositionname"));
        // Org 301 is replaced by 303, while 302 from the removal entry stays.
        assertEquals(Sets.newHashSet(302L, 303L), authOrgs(updated));

        // terminating the registration ends every task of the bill and stops it
        ActivityService activities = new ActivityService();
        // The stub is registered under the app, cloud and service names by which the base class
        // dispatches termination.
        DispatchServiceHelper.register("hrmp", "hrcs", "IHRCSActivityService", activities);
        // This user id is expected as the stopped bill's modifier.
        UserServiceHelper.setCurrentUserId(77L);
        assertEquals(1, bills.queryProceActivityByAppRemRegIds(Collections.singletonList(900L)).length);
        // Both instances of the merged bill go to the stub in entry order, and the bill's
        // activitystatus becomes "2".
        bills.batchTerminateTask(Collections.singletonList(900L));
        assertEquals(Arrays.asList(7001L, 7002L), activities.terminated);
        DynamicObject stopped = new HRBaseServiceHelper("test_actmerge").loadSingle(bill.getPkValue());
        assertEquals("2", stopped.getString("activitystatus"));
        assertEquals(77L, stopped.getLong("modifier"));
        assertEquals(0, bills.queryProceActivityByAppRemRegIds(Collections.singletonList(900L)).length);
        // No in-progress bill remains, so nothing further reaches the stub and the count stays 2.
        bills.batchTerminateTask(Collections.singletonList(900L));
        assertEquals(2, activities.terminated.size());
    }

    @Test
    void singleBillPerApplication() {
        ActivityBills bills = new ActivityBills("test_actsingle", false);
        // Plug-ins are keyed by interface name, "#", then method name, so only this hook is
        // replaced.
        PluginProxy.register("kd.sdk.sihc.soecadm.extpoint.IGeneratePersonNameService#handleActivityPosPositionName",
                new PersonNamePlugin());
        long remove = apprem(910L, "0", ActivityBillCommConstants.TYPE_ID_REMOVE, org(301L, "OrgA"), "Manager");
        // Zero hours makes the end time equal the create time.
        DynamicObject bill = bills.assembleActivityBill(remove, 56L, 7101L, 0);
        // Without merging, the links sit on the bill header rather than in entries.
        assertEquals(Arrays.asList(remove, 910L, 7101L, 301L), Arrays.asList(bill.getLong("appremid"),
                bill.getLong("appremregid"), bill.getLong("instanceid"), bill.getLong("adminorg.id")));
        assertEquals("Li Lei:CompAOrgAManager", bill.getString("rpositionname"));
        // A removal fills only rpositionname, which the plug-in then prefixed.
        assertNull(bill.getString("apositionname"));
        assertEquals(bill.getDate("createtime"), bill.getDate("endtime"));
        // one bill per application
        assertNull(bills.assembleActivityBill(remove, 56L, 7102L, 0));

        ActivityService activities = new ActivityService();
        DispatchServiceHelper.register("hrmp", "hrcs", "IHRCSActivityService", activities);
        // Only this bill's single instance is terminated.
        bills.batchTerminateTask(Collections.singletonList(910L));
        assertEquals(Collections.singletonList(7101L), activities.terminated);
    }

    @Test
    void assembleErrorPaths() throws Exception {
        ActivityBills bills = new ActivityBills("test_acterror", true);
        HRBaseServiceHelper store = new HRBaseServiceHelper("test_acterror");
        long appoint = apprem(920L, "1", ActivityBillCommConstants.TYPE_ID_APPOINT, org(301L, "OrgA"), "Manager");
        // unknown application, or one without a registration
        assertNull(bills.assembleActivityBill(-1L, 57L, 7201L, 1));
        // An application whose registration id is 0 is refused the same way.
        assertNull(bills.assembleActivityBill(apprem(0L, "1", 1L, org(301L, "OrgA"), "Manager"), 57L, 7201L, 1));
        // the lock of the activity and registration is held elsewhere
        DLock other = DLock.create("test_acterror" + 57L + 920L);
        // The lock is taken on another thread so its owner differs. join makes sure it is held
        // before the assemble call.
        Thread holder = new Thread(() -> other.tryLock(0L));
        holder.start();
        holder.join();
        assertNull(bills.assembleActivityBill(appoint, 57L, 7201L, 1));
        // Frees the key so the next attempts can lock it.
        other.unlock();
        // the customer's part fails: nothing saved, and the lock is free again
        bills.failing = true;
        assertNull(bills.assembleActivityBill(appoint, 57L, 7201L, 1));
        assertEquals(0, store.loadDynamicObjectArray(null).length);
        bills.failing = false;
        // Succeeding right after the failure shows the failed attempt released its lock.
        assertEquals(7201L, bills.assembleActivityBill(appoint, 57L, 7201L, 1)
                .getDynamicObjectCollection("perpositionentity").get(0).getLong("instanceid"));
        // nothing to stop
        bills.updateActivityStatus(new DynamicObject[0]);
        bills.stop(Collections.singletonList(-1L));
        assertEquals("0", store.loadDynamicObjectArray(null)[0].getString("activitystatus"));
    }

    /**
     * Saves an application and returns its id. typeId becomes the id of appointtype.group, and the
     * appointment type itself gets typeId + 1. The department doubles as the org used for
     * authorisation.
     */
    private static long apprem(long appremregId, String appremType, long typeId, DynamicObject org, String job) {
        DynamicObject apprem = APPREM.generateEmptyDynamicObject();
        apprem.set("appremregid", appremregId);
        apprem.set("appremtype", appremType);
        apprem.set("billno", "AR-" + appremregId);
        // The person's name and number feed the bill's fullname and fullnumber.
        DynamicObject person = named(501L, "Li Lei");
        person.set("number", "P501");
        DynamicObject appremper = named(601L, "Li Lei");
        appremper.set("person", person);
        apprem.set("appremper", appremper);
        DynamicObject group = named(typeId, "type");
        DynamicObject appointType = named(typeId + 1, "type");
        appointType.set("group", group);
        apprem.set("appointtype", appointType);
        apprem.set("company", named(1L, "CompA"));
        apprem.set("department", org);
        apprem.set("postpattern", "2");
        apprem.set("job", named(2L, job));
        return APPREM.saveOne(apprem).getLong("id");
    }

    private static DynamicObject org(long id, String name) {
        DynamicObject org = named(id, name);
        // boid equals id, so either field yields the same org.
        org.set("boid", id);
        return org;
    }

    private static DynamicObject named(long id, String name) {
        // Reference objects are built from "test_ref" but never saved; they only carry id and
        // name.
        DynamicObject object = new HRBaseServiceHelper("test_ref").generateEmptyDynamicObject();
        object.set("id", id);
        object.set("name", name);
        return object;
    }

    private static List<String> fields(DynamicObject bill, String... keys) {
        return Arrays.stream(keys).map(bill::getString).collect(Collectors.toList());
    }

    private static Set<Long> authOrgs(DynamicObject bill) {
        // Authorised org ids are collected as a set, so entry order does not matter.
        return bill.getDynamicObjectCollection("authentry").stream().map(entry -> entry.getLong("authorg"))
                .collect(Collectors.toSet());
    }
}
