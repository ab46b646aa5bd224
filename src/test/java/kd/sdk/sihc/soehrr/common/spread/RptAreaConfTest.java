/*
 * Checks that RptAreaConf reads an area configuration record: its number becomes an
 * AreaSettingEnum, its colours fall back to defaults when blank, and it keeps a default border
 * style and a localized name. It also checks that the getCheckBo and reload factories give fixed
 * settings.
 */
package kd.sdk.sihc.soehrr.common.spread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;

class RptAreaConfTest {

    /**
     * Builds an unsaved soehrr_rptareaconf record with a fixed localized name.
     */
    private static DynamicObject areaConf(String number, String bakColor, String bdColor) {
        DynamicObject dy = BusinessDataServiceHelper.newDynamicObject("soehrr_rptareaconf");
        dy.set("number", number);
        dy.set("bakcolor", bakColor);
        dy.set("bdcolor", bdColor);
        dy.set("name", new OrmLocaleValue("填报区"));
        return dy;
    }

    @Test
    void readsTheAreaRecord() {
        // With an empty background and a null border colour, the FILL record falls back to #C0C0C0
        // and #5582F3.
        RptAreaConf conf = new RptAreaConf(areaConf("FILL", "", null));
        assertEquals(AreaSettingEnum.FILL, conf.getAreaSettingEnum());
        assertEquals("#C0C0C0", conf.getBakColor());
        assertEquals("#5582F3", conf.getBdHlColor());
        assertEquals("thin", conf.getDefaultBdStyle());
        assertEquals("填报区", conf.getName().getLocaleValue());

        RptAreaConf own = new RptAreaConf(areaConf("LOCK", "#111111", "#222222"));
        // Colours that are set on the record are kept as they are.
        assertEquals("#111111", own.getBakColor());
        assertEquals("#222222", own.getBdHlColor());
    }

    @Test
    void factoriesAndBadNumbers() {
        // getCheckBo picks its border colour from the argument, 1 or 0, and sets no area type.
        assertEquals("#ffb44a", RptAreaConf.getCheckBo(1).getBdHlColor());
        assertEquals("#f90d58", RptAreaConf.getCheckBo(0).getBdHlColor());
        assertNull(RptAreaConf.getCheckBo(1).getAreaSettingEnum());
        // reload maps 4 to CLEAR and keeps 4 as si.
        RptAreaConf reload = RptAreaConf.reload(4);
        assertEquals(AreaSettingEnum.CLEAR, reload.getAreaSettingEnum());
        assertEquals(4, reload.getSi());
        // The number must match an enum name exactly: lowercase fill throws
        // IllegalArgumentException, and null throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> new RptAreaConf(areaConf("fill", "", "")));
        assertThrows(NullPointerException.class, () -> new RptAreaConf(areaConf(null, "", "")));
    }
}
