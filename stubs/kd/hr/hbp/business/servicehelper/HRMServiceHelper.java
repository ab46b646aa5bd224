// Stand-in for the host platform's HRMServiceHelper: only what this SDK calls.
package kd.hr.hbp.business.servicehelper;

import kd.bos.servicehelper.DispatchServiceHelper;

/**
 * Calls services registered with DispatchServiceHelper.register; the HR master-data platform
 * services are those of cloud "hrmp".
 */
public class HRMServiceHelper {

    public static Object invokeBizService(String cloud, String app, String service, String method, Object... args) {
        return DispatchServiceHelper.invokeBizService(cloud, app, service, method, args);
    }

    public static Object invokeHRMPService(String app, String service, String method, Object... args) {
        return DispatchServiceHelper.invokeBizService("hrmp", app, service, method, args);
    }
}
