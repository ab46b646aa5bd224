/*
 * Checks that AppRemPreService.createNewMotionPreDynamicObject passes its map to the service
 * registered under sihc, soecadm and IAppRemPreExternalService and returns that service's map
 * unchanged.
 */
package kd.sdk.sihc.soecadm.business.service.apprempre;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import com.google.common.collect.ImmutableMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import kd.bos.servicehelper.DispatchServiceHelper;

public class AppRemPreServiceTest {

    /** The soecadm application's own service: a motion preparation numbered after its person. */
    public static class AppRemPreExternalService {
        public Map<String, Object> createNewMotionPreDynamicObject(Map<String, Object> motionPre) {
            // Works on a copy and adds billno as "MP-" plus the person value; for example, person
            // 501 gives MP-501.
            Map<String, Object> created = new HashMap<>(motionPre);
            created.put("billno", "MP-" + motionPre.get("person"));
            return created;
        }
    }

    @AfterEach
    void tearDown() {
        DispatchServiceHelper.clear();
    }

    @Test
    void createsThroughTheRemoteService() {
        DispatchServiceHelper.register("sihc", "soecadm", "IAppRemPreExternalService", new AppRemPreExternalService());
        Map<String, Object> motionPre = new HashMap<>();
        motionPre.put("person", 501L);
        // The result carries both the input person and the added billno.
        assertEquals(ImmutableMap.of("person", 501L, "billno", "MP-501"),
                new AppRemPreService().createNewMotionPreDynamicObject(motionPre));
    }
}
