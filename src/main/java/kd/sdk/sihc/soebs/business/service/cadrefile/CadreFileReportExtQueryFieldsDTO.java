/*
 * Wraps the caller's query field set for the addExtQueryFields hook. The getter returns the same
 * set the constructor got, so fields an extension adds go straight into the caller's set.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.Set;

/**
 * 添加历史快照表字段参数模型
 */
public class CadreFileReportExtQueryFieldsDTO {

    private Set<String> queryFieldSet;

    public CadreFileReportExtQueryFieldsDTO() {

    }

    public CadreFileReportExtQueryFieldsDTO(Set<String> queryFieldSet) {
        this.queryFieldSet = queryFieldSet;
    }

    /**
     * 获取查询字段集合
     *
     * @return 查询字段集合
     */
    public Set<String> getQueryFieldSet() {
        return queryFieldSet;
    }

    @Override
    public String toString() {
        return "CadreFileReportExtQueryFieldsDTO{" +
                "queryFieldSet=" + queryFieldSet +
                '}';
    }
}
