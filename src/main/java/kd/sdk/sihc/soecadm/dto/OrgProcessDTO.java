/*
 * Carries one organization processing record as a serializable bean whose ten properties match the
 * record field keys in OrgProcessConstants. Getters and setters only store and return values, with
 * no checks. Every field is a wrapper or reference type, so an unset one reads as null.
 */
package kd.sdk.sihc.soecadm.dto;

import java.io.Serializable;
import java.util.Date;

public class OrgProcessDTO implements Serializable {

    /**
     * Fixed so that streams written before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = -133744277045569119L;
    /**
     * 单据主键与类型
     */
    private String billKey;
    /**
     * 单据Id
     */
    private Long billId;
    /**
     * 员工ID
     */
    private Long employeeId;
    /**
     * 处理说明
     */
    private String processingDetail;
    /**
     * 业务处理日期
     */
    private Date processingDate;

    /**
     * The lowercase d gives the accessors getEnddate and setEnddate, so bean tooling sees the
     * property as enddate, matching FIELD_ENDDATE.
     */
    private Date enddate;

    /**
     * 业务处理类型
     */
    private String processingType;

    /**
     * 业务处理结果
     */
    private String processingResult;

    /**
     * 办理人员
     */
    private String handleOpi;

    // 间隔时间
    private Integer impactPeriod;

    public String getBillKey() {
        return billKey;
    }

    public void setBillKey(String billKey) {
        this.billKey = billKey;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getProcessingDetail() {
        return processingDetail;
    }

    public void setProcessingDetail(String processingDetail) {
        this.processingDetail = processingDetail;
    }

    public Date getProcessingDate() {
        return processingDate;
    }

    public void setProcessingDate(Date processingDate) {
        this.processingDate = processingDate;
    }

    public Date getEnddate() {
        return enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public String getProcessingType() {
        return processingType;
    }

    public void setProcessingType(String processingType) {
        this.processingType = processingType;
    }

    public String getProcessingResult() {
        return processingResult;
    }

    public void setProcessingResult(String processingResult) {
        this.processingResult = processingResult;
    }

    public String getHandleOpi() {
        return handleOpi;
    }

    public void setHandleOpi(String handleOpi) {
        this.handleOpi = handleOpi;
    }

    /**
     * Returns an Integer that may be null; unboxing it to int in that case throws
     * NullPointerException.
     */
    public Integer getImpactPeriod() {
        return impactPeriod;
    }

    public void setImpactPeriod(Integer impactPeriod) {
        this.impactPeriod = impactPeriod;
    }

    @Override
    public String toString() {
        // billId, employeeId, processingDetail, processingDate and processingType are wrapped in
        // single quotes. billKey, enddate, processingResult, impactPeriod and handleOpi are not,
        // and impactPeriod is printed before handleOpi. Null fields print as null.
        return "OrgProcessDTO{" + "billKey=" + billKey + ", billId='" + billId + '\'' + ", employeeId='" + employeeId
            + '\'' + ", processingDetail='" + processingDetail + '\'' + ", processingDate='" + processingDate + '\''
            + ", enddate=" + enddate + ", processingType='" + processingType + '\'' + ", processingResult="
            + processingResult + ", impactPeriod=" + impactPeriod + ", handleOpi=" + handleOpi + '}';
    }
}
