package kd.sdk.sihc.soecadm.extpoint;

import java.util.List;
import java.util.Map;

/**
 * 组织异动信息扩展服务
 */
public interface IOrgProcessService {

    /**
     * 查询干部任免的组织异动信息
     */
    Map<Long, Object> getCadreOrgProcess(List<Long> employeeIds);

    /**
     * 查询员工的组织异动信息
     */
    Map<Long, Object> getStaffOrgProcess(List<Long> employeeIds);
}
