/*
 * Names the org processing record page, a configuration page and the record's field keys.
 */
package kd.sdk.sihc.soecadm.common;

/**
 * 组织业务处理的常量类
 */
public interface OrgProcessConstants {

    /**
     * 页面标识:组织处理维护记录
     */
    String PAGE_SOECADM_ORGPROCESSING = "soecadm_orgprocessing";

    /**
     * 页面标识:是否支持预聘用
     */
    String SOEBS_SIHCCONFIG="soebs_sihcconfig";

    /**
     * 组织处理维护记录字段:单据类型主键
     */
    String FIELD_BILLKEY = "billkey";

    /**
     * 组织处理维护记录字段:单据ID
     */
    String FIELD_BILLID = "billid";

    /**
     * 组织处理维护记录字段:员工ID
     */
    String FIELD_EMPLOYEEID = "employeeid";

    /**
     * 组织处理记录字段:业务处理说明
     */
    String FIELD_PROCESSINGDETAIL = "processingdetail";
    /**
     * 组织处理记录字段:业务处理日期
     */
    String FIELD_PROCESSINGDATE = "processingdate";
    /**
     * 组织处理记录字段:结束日期
     */
    String FIELD_ENDDATE = "enddate";
    /**
     * 组织处理记录字段:业务处理类型
     */
    String FIELD_PROCESSINGTYPE = "processingtype";
    /**
     * 组织处理记录字段:业务处理结果
     */
    String FIELD_PROCESSINGRESULT = "processingresult";
    /**
     * 组织处理记录字段:办理人员
     */
    String FIELD_HANDLEOPI = "handleopi";
    /**
     * 组织处理记录字段:间隔时间
     */
    String FIELD_IMPACTPERIOD = "impactperiod";

   /**
    * The ten record field keys above, from billkey to impactperiod, match the OrgProcessDTO
    * properties written in lowercase. This key and the next have no counterpart there.
    */
   String FIELD_RADIOORGPROCESS="radioorgprocess";

   /**
    * Another key without a matching property, so OrgProcessDTO does not carry it.
    */
   String FIELD_SHOWEXCEEDPROCESS="showexceedprocess";




}
