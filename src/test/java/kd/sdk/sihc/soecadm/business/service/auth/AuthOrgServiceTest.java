/*
 * Checks how AuthOrgService collects permission orgs for appointment and removal registrations and
 * for activities, and how it writes them into their authority entries. The expected sets show four
 * rules: removal rows count only for appremtype "0", rows without an org add nothing to a
 * registration, the org's boid is read and not its id, and any IAuthOrgCollectService plug-in
 * registered through PluginProxy replaces the default collection. tearDown clears the plug-ins.
 */
package kd.sdk.sihc.soecadm.business.service.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.extplugin.PluginProxy;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soecadm.extpoint.IAuthOrgCollectService;

public class AuthOrgServiceTest {

    /**
     * Plug-ins are registered under this interface name followed by "#" and the method name.
     */
    private static final String POINT = "kd.sdk.sihc.soecadm.extpoint.IAuthOrgCollectService";

    private final AuthOrgService service = new AuthOrgService();

    @AfterEach
    void tearDown() {
        PluginProxy.clear();
    }

    @Test
    void authOrgsOfRegistrationAndActivity() {
        DynamicObject reg = registration("0");
        // Type "0" takes removed job 11 plus appointment orgs 21 and 22; kept job 12 and the rows
        // without an org are left out.
        assertEquals(Sets.newHashSet(11L, 21L, 22L), service.getAppRemRegAuthOrgs(reg));
        reg.getDynamicObjectCollection("authorityentry").addNew().set("authorg", 99L);
        // The row for org 99 added above is replaced, so the entry holds exactly the collected
        // orgs.
        service.handleAppRemRegAuthEntry(reg);
        assertEquals(Sets.newHashSet(11L, 21L, 22L), orgs(reg, "authorityentry"));

        DynamicObject activity = new HRBaseServiceHelper("soecadm_activity").generateEmptyDynamicObject();
        for (long boid : new long[]{31L, 32L, 0L}) {
            DynamicObject entry = activity.getDynamicObjectCollection("perpositionentity").addNew();
            if (boid != 0L) {
                entry.set("adminorg", org(boid));
            }
        }
        service.handleActivityAuthEntry(activity);
        // The position row without an adminorg still yields an authority row, which reads back as
        // 0.
        assertEquals(Sets.newHashSet(31L, 32L, 0L), orgs(activity, "authentry"));
    }

    @Test
    void removalRowsCountOnlyForRemovalTypes() {
        // appointment only, or no type: the removal rows give no orgs
        assertEquals(Sets.newHashSet(21L, 22L), service.getAppRemRegAuthOrgs(registration("1")));
        // A null type is handled like type "1": only the appointment orgs count.
        assertEquals(Sets.newHashSet(21L, 22L), service.getAppRemRegAuthOrgs(registration(null)));
    }

    @Test
    void pluginsReplaceTheDefault() {
        PluginProxy.register(POINT + "#getAppRemRegAuthOrgs", plugin(Collections.emptySet()));
        // Two plug-ins for the same method, registered in this order.
        PluginProxy.register(POINT + "#getAppRemRegAuthOrgs", plugin(Sets.newHashSet(7L)));
        PluginProxy.register(POINT + "#getActivityAuthOrgs", plugin(Sets.newHashSet(8L)));
        DynamicObject reg = registration("0");
        reg.getDynamicObjectCollection("authorityentry").addNew().set("authorg", 99L);
        // only the first plug-in's set counts, even an empty one
        assertEquals(Collections.emptySet(), service.getAppRemRegAuthOrgs(reg));
        service.handleAppRemRegAuthEntry(reg);
        // An empty result still removes the existing row for org 99.
        assertEquals(Collections.emptySet(), orgs(reg, "authorityentry"));
        DynamicObject activity = new HRBaseServiceHelper("soecadm_activity").generateEmptyDynamicObject();
        service.handleActivityAuthEntry(activity);
        // The activity has no position rows, so 8 can only come from the plug-in.
        assertEquals(Sets.newHashSet(8L), orgs(activity, "authentry"));
    }

    private static IAuthOrgCollectService plugin(Set<Long> orgs) {
        return new IAuthOrgCollectService() {
            @Override
            public Set<Long> getAppRemRegAuthOrgs(DynamicObject appRemReg) {
                return orgs;
            }

            @Override
            public Set<Long> getActivityAuthOrgs(DynamicObject activity) {
                return orgs;
            }
        };
    }

    private static DynamicObject registration(String appremType) {
        DynamicObject reg = new HRBaseServiceHelper("soecadm_appremreg").generateEmptyDynamicObject();
        reg.set("appremtype", appremType);
        // removal rows: a removed job at 11, a kept one at 12, a removed one without org
        String[][] rows = {{"1", "11"}, {"0", "12"}, {"1", null}};
        // isremjob "1" marks a removed job; the third row has no rorg at all.
        for (String[] row : rows) {
            DynamicObject entry = reg.getDynamicObjectCollection("rentryentity").addNew();
            entry.set("isremjob", row[0]);
            if (row[1] != null) {
                entry.set("rorg", org(Long.parseLong(row[1])));
            }
        }
        for (long boid : new long[]{21L, 22L, 0L}) {
            // boid 0 leaves aorg null for that row.
            reg.getDynamicObjectCollection("aentryentity").addNew().set("aorg", boid == 0L ? null : org(boid));
        }
        return reg;
    }

    private static DynamicObject org(long boid) {
        DynamicObject org = new HRBaseServiceHelper("haos_adminorg").generateEmptyDynamicObject();
        // id is boid plus 1000, so sets of expected boids show which field the service reads.
        org.set("id", boid + 1000);
        org.set("boid", boid);
        return org;
    }

    /**
     * Reads authorg from every row of the given entry into a set.
     */
    private static Set<Long> orgs(DynamicObject bill, String entry) {
        return bill.getDynamicObjectCollection(entry).stream().map(row -> row.getLong("authorg"))
                .collect(Collectors.toSet());
    }
}
