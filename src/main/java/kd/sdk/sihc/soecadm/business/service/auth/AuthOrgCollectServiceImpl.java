/*
 * Collects the org ids that decide who may act on a bill. For an app-rem registration it merges
 * orgs from two entry tables. For an activity it takes the admin orgs of its position entries.
 */
package kd.sdk.sihc.soecadm.business.service.auth;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.sdk.sihc.soecadm.extpoint.IAuthOrgCollectService;

public class AuthOrgCollectServiceImpl implements IAuthOrgCollectService {
    @Override
    public Set<Long> getAppRemRegAuthOrgs(DynamicObject appRemReg) {
        Set<Long> orgs = Sets.newHashSetWithExpectedSize(16);

        DynamicObjectCollection rentryEntity = appRemReg.getDynamicObjectCollection("rentryentity");
        String appremtype = appRemReg.getString("appremtype");
        // Rows of rentryentity count only when appremtype is set and is not "1", and then only
        // rows whose isremjob is "1". With an empty type or "1", only aentryentity orgs are used.
        if (!HRStringUtils.isEmpty(appremtype) && !HRStringUtils.equals("1", appremtype)) {
            Set<Long> rentryOrgs = rentryEntity
                    .stream().filter(entry -> HRStringUtils.equals(entry.getString("isremjob"), "1"))
                    .map(entry -> entry.getLong("rorg.boid")).collect(Collectors.toSet());
            orgs.addAll(rentryOrgs);
        }

        DynamicObjectCollection aentryEntity = appRemReg.getDynamicObjectCollection("aentryentity");
        Set<Long> aentryOrgs = aentryEntity.stream().map(entry -> entry.getLong("aorg.boid")).collect(Collectors.toSet());
        orgs.addAll(aentryOrgs);

        // Id 0 is removed after both merges, so it never reaches the result, whichever table
        // produced it.
        orgs.remove(0L);
        return orgs;
    }

    @Override
    public Set<Long> getActivityAuthOrgs(DynamicObject activity) {
        // Unlike the registration case, there is no type check here and id 0 is not removed.
        DynamicObjectCollection posEntry = activity.getDynamicObjectCollection("perpositionentity");
        Set<Long> orgs = posEntry.stream().map(entry -> entry.getLong("adminorg.boid"))
                .collect(Collectors.toSet());
        return orgs;
    }
}
