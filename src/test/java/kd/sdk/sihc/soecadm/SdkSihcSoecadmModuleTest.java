/*
 * Reads the SdkModule annotation on SdkSihcSoecadmModule and checks its cloud, app, name,
 * description and included packages, then checks that the class is a Module.
 */
package kd.sdk.sihc.soecadm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import kd.sdk.annotation.SdkModule;
import kd.sdk.module.Module;

public class SdkSihcSoecadmModuleTest {

    @Test
    void declaresTheModule() {
        SdkModule module = SdkSihcSoecadmModule.class.getAnnotation(SdkModule.class);
        // Gathering the attributes into a list in this order lets one assertion cover all five.
        assertEquals(Arrays.asList("sihc", "soecadm", "kd.sdk.sihc.soecadm", "干部管理", "kd.sdk.sihc.soecadm"),
                Arrays.asList(module.cloud(), module.app(), module.name(), module.desc(), module.includePackages()));
        assertTrue(Module.class.isAssignableFrom(SdkSihcSoecadmModule.class));
    }
}
