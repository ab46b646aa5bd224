/*
 * Loads the records of the soehrr_rptareaconf entity that pass the HrrQfilterUtils all-and-enable
 * filter, and indexes each one, wrapped in RptAreaConf, by the AreaSettingEnum constant named in
 * its number field. Callers reach one shared instance through ins(); the nested holder class
 * builds it the first time it is accessed.
 */
package kd.sdk.sihc.soehrr.business.areaconf;

import com.google.common.collect.Maps;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.sdk.sihc.soehrr.common.enums.AreaSettingEnum;
import kd.sdk.sihc.soehrr.common.spread.RptAreaConf;
import kd.sdk.sihc.soehrr.common.util.HrrQfilterUtils;

/**
 * 报表区域业务类
 *
 */
public class RptAreaConfService extends HRBaseServiceHelper {

    /**
     * 加载已启用的报表区域配置
     *
     * @return Map
     * @see AreaSettingEnum 报表区域配置枚举
     */
    public Map<AreaSettingEnum, RptAreaConf> initRptAreaConf() {
        DynamicObject[] rptAreaConfs = loadDynamicObjectArray(
                HrrQfilterUtils.all().and(HrrQfilterUtils.enable()).toArray());
        Map<AreaSettingEnum, RptAreaConf> result = Maps.newHashMapWithExpectedSize(rptAreaConfs.length);
        for (DynamicObject rptAreaConf : rptAreaConfs) {
            // valueOf needs an exact constant name. A number that matches no constant throws
            // IllegalArgumentException, and a null number throws NullPointerException. If two
            // records share a number, only the later one stays in the map.
            AreaSettingEnum areaSettingEnum = AreaSettingEnum.valueOf(AreaSettingEnum.class,
                rptAreaConf.getString("number"));
            result.put(areaSettingEnum, new RptAreaConf(rptAreaConf));
        }
        return result;
    }

    public RptAreaConfService() {
        super("soehrr_rptareaconf");
    }

    /**
     * Class initialization of this holder runs once, so every ins() call returns the same service
     * object.
     */
    private static class Instance {
        private static final RptAreaConfService INSTANCE = new RptAreaConfService();
    }

    public static RptAreaConfService ins() {
        return Instance.INSTANCE;
    }
}
