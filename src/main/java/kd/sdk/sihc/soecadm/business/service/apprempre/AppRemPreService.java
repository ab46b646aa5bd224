/*
 * Forwards the motion-pre map to the remote IAppRemPreExternalService in sihc/soecadm through
 * HRMServiceHelper, and casts the returned object to a string-keyed map.
 */
package kd.sdk.sihc.soecadm.business.service.apprempre;

import java.util.Map;

import kd.hr.hbp.business.servicehelper.HRMServiceHelper;
import kd.sdk.sihc.soecadm.extpoint.IAppRemPreService;

public class AppRemPreService implements IAppRemPreService {
    @Override
    public Map<String, Object> createNewMotionPreDynamicObject(Map<String, Object> motionPreMap) {
        return (Map<String, Object>)HRMServiceHelper.invokeBizService("sihc", "soecadm",
                "IAppRemPreExternalService", "createNewMotionPreDynamicObject", new Object[]{motionPreMap});
    }
}
