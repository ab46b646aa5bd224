/*
 * Checks that ServiceFactory hands out service instances both by class and by a string key, and
 * that repeated lookups return the very same object. It also checks that the no-argument lookup
 * yields instances of exactly three implementation classes. An unknown key must raise a
 * RuntimeException whose message names that key.
 */
package kd.sdk.sihc.soecadm.business.servicehelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.stream.Collectors;

import com.google.common.collect.Sets;

import org.junit.jupiter.api.Test;

import kd.sdk.sihc.soecadm.business.service.activity.ActivityGroupInsCommonService;
import kd.sdk.sihc.soecadm.business.service.apprempre.AppRemPreService;
import kd.sdk.sihc.soecadm.business.service.auth.AuthOrgCollectServiceImpl;
import kd.sdk.sihc.soecadm.extpoint.IAuthOrgCollectService;
import kd.sdk.sihc.soecadm.extpoint.IOrgProcessService;
import kd.sdk.sihc.soecadm.extpoint.impl.OrgProcessServiceImpl;

public class ServiceFactoryTest {

    @Test
    void servicesByClassAndByName() {
        ActivityGroupInsCommonService groupIns = ServiceFactory.getService(ActivityGroupInsCommonService.class);
        // assertSame proves that a second lookup by class returns the identical instance rather
        // than a new one.
        assertSame(groupIns, ServiceFactory.getService(ActivityGroupInsCommonService.class));

        // The key is the interface's simple name. No cast is needed because the key form of
        // getService is generic in its return type.
        IAuthOrgCollectService authOrgs = ServiceFactory.getService("IAuthOrgCollectService");
        assertTrue(authOrgs instanceof AuthOrgCollectServiceImpl);
        IOrgProcessService orgProcess = ServiceFactory.getService("IOrgProcessService");
        assertTrue(orgProcess instanceof OrgProcessServiceImpl);
        // The class route and the "IAppRemPreService" key reach one shared object.
        assertSame(ServiceFactory.getService(AppRemPreService.class), ServiceFactory.getService("IAppRemPreService"));

        // Comparing the classes as a set ignores order and duplicates.
        // ActivityGroupInsCommonService can be fetched by class yet is absent from this set.
        Set<Class<?>> all = ServiceFactory.getService().stream().map(Object::getClass).collect(Collectors.toSet());
        assertEquals(Sets.newHashSet(AuthOrgCollectServiceImpl.class, AppRemPreService.class,
                OrgProcessServiceImpl.class), all);

        // The message is the requested key followed by a fixed suffix, so it checks that the key
        // is echoed back.
        RuntimeException unknown = assertThrows(RuntimeException.class, () -> ServiceFactory.getService("IUnknown"));
        assertEquals("IUnknown对应的服务实现未找到", unknown.getMessage());
    }
}
