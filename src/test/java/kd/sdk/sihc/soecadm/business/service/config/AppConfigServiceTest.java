/*
 * Saves two sihc configuration rows and checks that AppConfigService reads its org-process rule
 * and its exceed-process flag from the row numbered 1010 only.
 */
package kd.sdk.sihc.soecadm.business.service.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class AppConfigServiceTest {

    @Test
    void readsTheConfigNumbered1010() {
        HRBaseServiceHelper configs = new HRBaseServiceHelper("soebs_sihcconfig");
        // Row 1009 holds the opposite values, so reading it instead would give "1" and true.
        for (String[] row : new String[][]{{"1009", "1", "1"}, {"1010", "2", "0"}}) {
            DynamicObject config = configs.generateEmptyDynamicObject();
            config.set("number", row[0]);
            config.set("radioorgprocess", row[1]);
            // The flag is stored as a boolean, true only for "1".
            config.set("showexceedprocess", "1".equals(row[2]));
            configs.saveOne(config);
        }
        AppConfigService service = new AppConfigService();
        assertEquals("2", service.getOrgProcessRule());
        assertFalse(service.getIsShowExceedProcess());
    }
}
