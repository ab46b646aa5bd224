package kd.sdk.sihc.soecadm.extpoint;

import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 功能授权范围组织扩展服务
 */
public interface IAuthOrgCollectService {

    /**
     * 获取异动登记单的授权组织
     */
    Set<Long> getAppRemRegAuthOrgs(DynamicObject appRemReg);

    /**
     * 获取签报的授权组织
     */
    Set<Long> getActivityAuthOrgs(DynamicObject activity);
}
