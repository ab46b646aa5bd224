/*
 * Reads two settings from the soebs_sihcconfig record numbered "1010": the org processing rule
 * radio value and the flag for showing exceed processing. Each getter queries the record again, so
 * nothing is cached between calls.
 */
package kd.sdk.sihc.soecadm.business.service.config;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class AppConfigService {
    private static final HRBaseServiceHelper SERVICE_HELPER = new HRBaseServiceHelper("soebs_sihcconfig");


    /** 读取组织处理规则配置 **/
    public  String getOrgProcessRule() {
        DynamicObject config = SERVICE_HELPER.loadDynamicObject(new QFilter[]{ new QFilter("number","=","1010")});
        return config.getString("radioorgprocess");
    }

    /** 读取是否显示超出处理的配置 **/
    public  Boolean getIsShowExceedProcess() {
        DynamicObject config = SERVICE_HELPER.loadDynamicObject(new QFilter[]{ new QFilter("number","=","1010")});
        return config.getBoolean("showexceedprocess");
    }



}
