package kd.sdk.sihc.soecadm.extpoint;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 任免岗位名称扩展服务
 */
public interface IGeneratePersonNameService {

    /**
     * 处理任免活动单的任免岗位名称
     */
    void handleActivityPositionName(DynamicObject activityBill);

    /**
     * 非合并实现，处理任免活动单的任免岗位名称
     */
    void handleActivityPosPositionName(DynamicObject apprem, DynamicObject activityBill);
}
