/*
 * Saves area configuration records through RptAreaConfService, then checks initRptAreaConf. Only
 * enabled records load, each keyed by the AreaSettingEnum named by its number. Empty colours fall
 * back to defaults. An enabled record whose number matches no area type fails the whole load.
 * Every record is deleted in a finally block, so a failed assertion does not leave data behind for
 * other tests.
 */
package kd.sdk.sihc.soehrr.business.areaconf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.spread.RptAreaConf;

import org.junit.jupiter.api.Test;

class RptAreaConfServiceTest {

    /**
     * Saves and returns one record. number names the area type, enable is "1" or "0", and the
     * display name uses the number as its locale value.
     */
    private static DynamicObject conf(String number, String enable, String bakColor, String bdColor) {
        DynamicObject record = RptAreaConfService.ins().generateEmptyDynamicObject();
        record.set("number", number);
        record.set("enable", enable);
        record.set("bakcolor", bakColor);
        record.set("bdcolor", bdColor);
        record.set("name", new OrmLocaleValue(number));
        return RptAreaConfService.ins().saveOne(record);
    }

    private static void delete(DynamicObject... records) {
        // Primary keys are collected so every record is deleted in one call.
        Object[] ids = new Object[records.length];
        for (int i = 0; i < records.length; i++) {
            ids[i] = records[i].getPkValue();
        }
        RptAreaConfService.ins().delete(ids);
    }

    @Test
    void initRptAreaConfLoadsEnabledRecordsByAreaType() {
        DynamicObject fill = conf("FILL", "1", "#111111", "#222222");
        DynamicObject lock = conf("LOCK", "1", "", null);
        DynamicObject cal = conf("CAL", "0", "#333333", null);
        try {
            Map<AreaSettingEnum, RptAreaConf> confs = RptAreaConfService.ins().initRptAreaConf();
            // CAL is saved with enable "0", so only FILL and LOCK load.
            assertEquals(2, confs.size());
            RptAreaConf fillConf = confs.get(AreaSettingEnum.FILL);
            assertEquals("#111111", fillConf.getBakColor());
            assertEquals("#222222", fillConf.getBdHlColor());
            assertEquals("FILL", fillConf.getName().getLocaleValue());
            // an empty colour falls back to the area type's own, and the default border colour stays
            assertEquals("#D9D9D9", confs.get(AreaSettingEnum.LOCK).getBakColor());
            assertEquals("#5582F3", confs.get(AreaSettingEnum.LOCK).getBdHlColor());
        } finally {
            delete(fill, lock, cal);
        }
    }

    @Test
    void unknownEnabledAreaTypeFailsTheLoad() {
        DynamicObject unknown = conf("NOPE", "1", null, null);
        try {
            // The bad number is not skipped: the exception propagates out of initRptAreaConf.
            assertThrows(IllegalArgumentException.class, () -> RptAreaConfService.ins().initRptAreaConf());
        } finally {
            delete(unknown);
        }
    }
}
