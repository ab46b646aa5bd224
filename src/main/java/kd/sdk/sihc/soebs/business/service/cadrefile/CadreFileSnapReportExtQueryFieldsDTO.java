/*
 * This is the snapshot-report form of the query-fields DTO. Both constructors defer to
 * CadreFileReportExtQueryFieldsDTO, and it adds no fields of its own.
 */
package kd.sdk.sihc.soebs.business.service.cadrefile;

import java.util.Set;

/**
 * @classname: CadreFileSnapReportExtQueryFieldsDTO  修改扩展列表的查询数据信息
 */
public class CadreFileSnapReportExtQueryFieldsDTO extends CadreFileReportExtQueryFieldsDTO {

    public CadreFileSnapReportExtQueryFieldsDTO() {
    }

    public CadreFileSnapReportExtQueryFieldsDTO(Set<String> selectProperties) {
        super(selectProperties);
    }
}
