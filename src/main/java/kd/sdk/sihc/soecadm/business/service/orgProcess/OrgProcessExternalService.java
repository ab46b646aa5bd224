/*
 * Queries organisation-change data for a list of employees through the IOrgProcessService
 * extension point, with an anonymous OrgProcessServiceImpl subclass as the default. Both methods
 * drop null results from callReplaceIfPresent and return the last remaining map. When none is
 * left, they log an error and return null.
 */
package kd.sdk.sihc.soecadm.business.service.orgProcess;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import kd.bos.extplugin.PluginProxy;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.sihc.soecadm.extpoint.IOrgProcessService;
import kd.sdk.sihc.soecadm.extpoint.impl.OrgProcessServiceImpl;

import org.apache.commons.collections.CollectionUtils;

public class OrgProcessExternalService {

    private static final Log LOG = LogFactory.getLog(OrgProcessExternalService.class);

    /**
     * 查询干部任免的组织异动信息 取最后一个非空返回结果
     */
    public Map<Long,Object> getCadreOrgProcess(List<Long> employeeIds){
        PluginProxy<IOrgProcessService> pluginProxy = PluginProxy.create(new OrgProcessServiceImpl(){}, IOrgProcessService.class, "kd.sdk.sihc.soecadm.extpoint.IOrgProcessService#getCadreOrgProcess");
        // Nulls are filtered out before picking the last element, so a null result never hides an
        // earlier map. For example, results [m1, m2, null] return m2.
        List<Map<Long, Object>> orgProcessDatas = pluginProxy.callReplaceIfPresent(plugin -> plugin.getCadreOrgProcess(employeeIds)).stream()
                .filter(Objects::nonNull).collect(Collectors.toList());
        if(!CollectionUtils.isEmpty(orgProcessDatas)){
            // Only the cadre query logs the full result list, serialised to JSON with fastjson.
            LOG.info("OrgProcessExternalService.getCadreOrgProcess.orgProcessDatas is -> {}", JSON.toJSONString(orgProcessDatas));
            return orgProcessDatas.get(orgProcessDatas.size()-1);
        }
        LOG.error("OrgProcessQueryService getCadreOrgProcess is empty");
        return null;
    }


    /**
     * 查询员工的组织异动信息 取最后一个非空返回结果
     */
    public Map<Long,Object> getStaffOrgProcess(List<Long> employeeIds){
        PluginProxy<IOrgProcessService> pluginProxy = PluginProxy.create(new OrgProcessServiceImpl(){}, IOrgProcessService.class , "kd.sdk.sihc.soecadm.extpoint.IOrgProcessService#getStaffOrgProcess");
        List<Map<Long, Object>> orgProcessDatas = pluginProxy.callReplaceIfPresent(plugin -> plugin.getStaffOrgProcess(employeeIds)).stream()
                .filter(Objects::nonNull).collect(Collectors.toList());
        if(!CollectionUtils.isEmpty(orgProcessDatas)){
            // Uses the same selection as getCadreOrgProcess, without the info log.
            return orgProcessDatas.get(orgProcessDatas.size()-1);
        }
        LOG.error("OrgProcessQueryService getStaffOrgProcess is empty");
        return null;
    }

}
