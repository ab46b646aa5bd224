package kd.sdk.sihc.soecadm.extpoint.impl;

import java.util.List;
import java.util.Map;

import kd.sdk.sihc.soecadm.extpoint.IOrgProcessService;

/**
 * Default without a plug-in: there is no org-change data, so both queries give null.
 */
public class OrgProcessServiceImpl implements IOrgProcessService {

    @Override
    public Map<Long, Object> getCadreOrgProcess(List<Long> employeeIds) {
        return null;
    }

    @Override
    public Map<Long, Object> getStaffOrgProcess(List<Long> employeeIds) {
        return null;
    }
}
