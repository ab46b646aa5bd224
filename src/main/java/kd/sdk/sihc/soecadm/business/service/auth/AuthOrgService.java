/*
 * Fills a bill's authority entry table with org ids from the IAuthOrgCollectService extension
 * point, with AuthOrgCollectServiceImpl as the default. Each method builds a PluginProxy bound to
 * one extension method name and calls it through callReplaceIfPresent. It then uses only the first
 * element of the returned list. The two handle methods clear and rebuild the table on the passed
 * object in place, while getAppRemRegAuthOrgs only returns the set.
 */
package kd.sdk.sihc.soecadm.business.service.auth;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.extplugin.PluginProxy;
import kd.bos.orm.util.CollectionUtils;
import kd.sdk.annotation.SdkPublic;
import kd.sdk.sihc.soecadm.extpoint.IAuthOrgCollectService;

/**
 * 生成功能授权范围
 */
@SdkPublic
public class AuthOrgService {



    /**
     * 处理异动登记单的功能授权范围
     *
     * @param appRemReg  异动登记单 动态对象
     */
    public void handleAppRemRegAuthEntry(DynamicObject appRemReg) {
        //调用扩展方法，进行二开干预，获取组织
        PluginProxy<IAuthOrgCollectService> pluginProxy = PluginProxy.create(new AuthOrgCollectServiceImpl(),
                IAuthOrgCollectService.class, "kd.sdk.sihc.soecadm.extpoint.IAuthOrgCollectService" +
                        "#getAppRemRegAuthOrgs", null);
        // callReplaceIfPresent returns a list of results, and only element 0 is read below.
        List<Set<Long>> orgs = pluginProxy.callReplaceIfPresent(service -> {
            Set<Long> orgSet = service.getAppRemRegAuthOrgs(appRemReg);
            return orgSet;
        });
        // With an empty result list, the existing authority rows stay untouched. Otherwise the
        // table is cleared first, so it ends with exactly one authorg row per id in the set.
        if (!CollectionUtils.isEmpty(orgs)) {
            DynamicObjectCollection authEntry = appRemReg.getDynamicObjectCollection("authorityentry");
            authEntry.clear();
            for (Long orgId : orgs.get(0)) {
                DynamicObject entry = authEntry.addNew();
                entry.set("authorg", orgId);
            }
        }
    }

    /**
     * 处理任务中心签报的功能授权范围
     *
     * @param activity  签报对象
     */
    public void handleActivityAuthEntry(DynamicObject activity) {
        PluginProxy<IAuthOrgCollectService> pluginProxy = PluginProxy.create(new AuthOrgCollectServiceImpl(),
                IAuthOrgCollectService.class, "kd.sdk.sihc.soecadm.extpoint.IAuthOrgCollectService" +
                        "#getActivityAuthOrgs", null);
        List<Set<Long>> orgs = pluginProxy.callReplaceIfPresent(service -> {
            Set<Long> orgSet = service.getActivityAuthOrgs(activity);
            return orgSet;
        });
        // Same rebuild as for registrations, but on the activity's authentry table.
        if (!CollectionUtils.isEmpty(orgs)) {
            DynamicObjectCollection authEntry = activity.getDynamicObjectCollection("authentry");
            authEntry.clear();
            for (Long orgId : orgs.get(0)) {
                DynamicObject entry = authEntry.addNew();
                entry.set("authorg", orgId);
            }
        }
    }




    /**
     * 获取异动登记的权限组织
     *
     * @param appRemReg 异动登记单 动态对象
     */
    public Set<Long> getAppRemRegAuthOrgs(DynamicObject appRemReg) {
        PluginProxy<IAuthOrgCollectService> pluginProxy = PluginProxy.create(new AuthOrgCollectServiceImpl(),
                IAuthOrgCollectService.class, "kd.sdk.sihc.soecadm.extpoint.IAuthOrgCollectService" +
                        "#getAppRemRegAuthOrgs", null);
        List<Set<Long>> orgs = pluginProxy.callReplaceIfPresent(service -> {
            Set<Long> orgSet = service.getAppRemRegAuthOrgs(appRemReg);
            return orgSet;
        });
        if (!CollectionUtils.isEmpty(orgs)) {
             return orgs.get(0);
        }
        // An empty result list yields an empty set rather than null.
        return Collections.EMPTY_SET;
    }

}
