/*
 * Resolves service implementations through TypesContainer by fully qualified class name: from a
 * class, from a short key in SERVICE_MAP, or for every mapped entry at once. The map is filled
 * once in the static block and only read afterwards.
 */
package kd.sdk.sihc.soecadm.business.servicehelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.TypesContainer;
import kd.bos.dataentity.resource.ResManager;
import kd.sdk.sihc.soecadm.business.service.apprempre.AppRemPreService;
import kd.sdk.sihc.soecadm.business.service.auth.AuthOrgCollectServiceImpl;
import kd.sdk.sihc.soecadm.extpoint.impl.OrgProcessServiceImpl;

public class ServiceFactory {
    private static final Map<String, String> SERVICE_MAP = new HashMap<>(16);

    static {
        SERVICE_MAP.put("IAuthOrgCollectService", AuthOrgCollectServiceImpl.class.getName());
        SERVICE_MAP.put("IAppRemPreService", AppRemPreService.class.getName());
        SERVICE_MAP.put("IOrgProcessService", OrgProcessServiceImpl.class.getName());
    }

    public static <T> T getService(Class<T> clazz) {
        // The cast is unchecked, so a type mismatch shows up as a ClassCastException at the
        // caller.
        return (T) TypesContainer.getOrRegisterSingletonInstance(clazz.getName());
    }

    public static <T> T getService(String serviceName) {
        String className = SERVICE_MAP.get(serviceName);
        if (className == null) {
            // An unknown or null key fails here instead of reaching TypesContainer.
            throw new RuntimeException(String
                .format(ResManager.loadKDString("%s对应的服务实现未找到", "ServiceFactory_0", "sihc-sdk-business", new Object[0]),
                    serviceName));
        }
        return (T) TypesContainer.getOrRegisterSingletonInstance(className);
    }

    public static <T> List<T> getService() {
        Collection<String> values = SERVICE_MAP.values();
        // Order follows HashMap iteration, not put order, and the unchecked cast means T must fit
        // every mapped implementation.
        return values.stream().map(className -> (T) TypesContainer.getOrRegisterSingletonInstance(className))
            .collect(Collectors.toList());
    }
}
