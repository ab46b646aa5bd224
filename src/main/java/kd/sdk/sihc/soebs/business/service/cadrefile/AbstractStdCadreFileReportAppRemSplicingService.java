/*
 * Builds the appointment text for a cadre file report from position-history rows. Each usable row
 * is first copied into a GroupBean, reading columns by the keys the subclass returns. The beans
 * are then grouped by company id and, inside each company, by admin-org id, and joined into one
 * string. Output follows ascending ids, not row order.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import kd.bos.algo.Row;

import org.apache.commons.lang3.StringUtils;

/**
 * 干部档案报表任免拼接
 */
public abstract class AbstractStdCadreFileReportAppRemSplicingService {

    /**
     * 获取任免拼接结果
     * @param rows 源数据
     * @return 拼接结果
     */
    public String getAppRemSplicingRes(List<Row> rows) {
        List<GroupBean> groupBeanList = assembleGroupBeanList(rows);

        // Example: rows (company 1 "A", org 10 "X", post "p1"), (1 "A", 10 "X", "p2"), (1 "A", 20
        // "Y", "p3") and (2 "B", 30 "Z", "p4") give "AXp1、p2、Yp3，\r\nBZp4". An empty list gives an
        // empty string.
        StringBuilder res = getSplicingRes(groupBeanList);

        return res.toString();
    }

    private List<GroupBean> assembleGroupBeanList(List<Row> rows) {
        // For an empty list totalRow is -1, so the loop body never runs.
        int totalRow = rows.size() - 1;
        List<GroupBean> groupBeanList = Lists.newArrayListWithCapacity(rows.size());

        for(int i = 0; i <= totalRow; i++) {
            Row row = rows.get(i);
            // The subclass supplies column keys, not values. The position type picks which post
            // column is read for this row.
            String positionType = row.getString(getPositionType());
            String postKey;
            if ("0".equals(positionType)) {
                // 本部
                postKey = getStdPositionName();
            } else if ("1".equals(positionType)) {
                // 虚拟
                postKey = getPositionName();
            } else if ("2".equals(positionType)) {
                // 下放
                postKey = getJobName();
            } else {
                // Any position type other than "0", "1" or "2", including null, drops the row.
                continue;
            }
            Long companyId = row.getLong(getCompanyId());
            Long adminOrgId = row.getLong(getAdminOrgId());
            // Rows without both ids, or with a zero id, are dropped here. This means groupingBy
            // below never meets a null key, which it would reject.
            if (companyId == null || adminOrgId == null) {
                continue;
            } else if (companyId == 0 || adminOrgId == 0) {
                continue;
            }
            GroupBean groupBean = new GroupBean();
            groupBean.setCompanyName(row.getString(getCompanyName()));
            groupBean.setCompanyId(companyId);
            groupBean.setAdminOrgName(row.getString(getAdminOrgName()));
            groupBean.setAdminOrgId(adminOrgId);
            // The post name may be blank. Blank names are removed only when posts are joined.
            groupBean.setPostName(row.getString(postKey));
            groupBeanList.add(groupBean);
        }

        return groupBeanList;
    }

    /**
     * Separators are placed by counting down. companyIndex and adminOrgIndex start at the group
     * size, and the separator is skipped when the counter is 1, so none follows the last entry.
     */
    private static StringBuilder getSplicingRes(List<GroupBean> groupBeanList) {
        // TreeMap orders companies by ascending id.
        Map<Long, List<GroupBean>> companyGroup = groupBeanList.stream()
                .collect(Collectors.groupingBy(GroupBean::getCompanyId, TreeMap::new, Collectors.toList()));

        StringBuilder res = new StringBuilder();
        int companyIndex = companyGroup.size();
        for (Map.Entry<Long, List<GroupBean>> companyGroupEntry : companyGroup.entrySet()) {
            // All beans in a group share one company id, so the name is read from the first bean.
            // A different name on a later row with the same id is ignored.
            String companyName = companyGroupEntry.getValue().get(0).getCompanyName();
            res.append(companyName);

            Map<Long, List<GroupBean>> adminOrgGroup = companyGroupEntry.getValue().stream()
                    .collect(Collectors.groupingBy(GroupBean::getAdminOrgId, TreeMap::new, Collectors.toList()));
            int adminOrgIndex = adminOrgGroup.size();
            for (Map.Entry<Long, List<GroupBean>> adminOrgGroupEntry : adminOrgGroup.entrySet()) {
                String adminOrgName = adminOrgGroupEntry.getValue().get(0).getAdminOrgName();
                res.append(adminOrgName);
                // Posts of one org keep row order and are joined with "、". If all of them are
                // blank, only the org name is written.
                String posSplicing = adminOrgGroupEntry.getValue().stream().map(GroupBean::getPostName)
                        .filter(StringUtils::isNotBlank)
                        .collect(Collectors.joining("、"));
                res.append(posSplicing);
                if (adminOrgIndex != 1) {
                    res.append("、");
                }
                adminOrgIndex--;
            }
            // Companies are split by a full-width comma and CRLF, while orgs inside one company
            // are split only by "、".
            if (companyIndex != 1) {
                res.append("，\r\n");
            }
            companyIndex--;
        }

        return res;
    }

    /**
     * 获取任职经历 岗位类型
     *
     * @return 岗位类型
     */
    protected abstract String getPositionType();


    /**
     * 获取任职经历 所在公司
     *
     * @return 所在公司
     */
    protected abstract String getCompanyName();

    /**
     * 获取任职经历 公司主键
     *
     * @return 公司主键
     */
    protected abstract String getCompanyId();


    /**
     * 获取任职经历 所在部门
     *
     * @return 所在部门
     */
    protected abstract String getAdminOrgName();

    /**
     * 获取任职经历 部门主键
     *
     * @return 部门主键
     */
    protected abstract String getAdminOrgId();

    /**
     * 获取任职经历 虚拟岗位
     *
     * @return 虚拟岗位
     */
    protected abstract String getPositionName();

    /**
     * 获取任职经历 本部岗位
     *
     * @return 本部岗位
     */
    protected abstract String getStdPositionName();

    /**
     * 获取任职经历 下放岗位
     *
     * @return 下放岗位
     */
    protected abstract String getJobName();

    /**
     * One kept row. The ids drive grouping and order; the names are only printed.
     */
    static class GroupBean {
        String companyName;
        Long companyId;

        String adminOrgName;
        Long adminOrgId;

        String postName;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public Long getAdminOrgId() {
            return adminOrgId;
        }

        public void setAdminOrgId(Long adminOrgId) {
            this.adminOrgId = adminOrgId;
        }

        public String getAdminOrgName() {
            return adminOrgName;
        }

        public void setAdminOrgName(String adminOrgName) {
            this.adminOrgName = adminOrgName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }
    }
}
