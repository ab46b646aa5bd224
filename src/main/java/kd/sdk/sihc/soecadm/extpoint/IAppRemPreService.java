package kd.sdk.sihc.soecadm.extpoint;

import java.util.Map;

/**
 * 任免预备服务
 */
public interface IAppRemPreService {

    /**
     * 生成新的动议预备数据
     */
    Map<String, Object> createNewMotionPreDynamicObject(Map<String, Object> motionPreMap);
}
