/*
 * Holds the form identifiers, field keys, entry names and code values used for the appointment and
 * removal activity bill and its approval form. Interface fields are implicitly public static
 * final, so implementing or importing the interface exposes all of them.
 */
package kd.sdk.sihc.soecadm.common;

/**
 * @Desc 任免活动单相关常量
 */
public interface ActivityBillCommConstants {
    /**
     * 任免活动单单据标识
     */
    String PAGE_APPREM = "soecadm_apprem";

    /**
     * 任免审批表单据标识
     */
    String PAGE_APPREMREG = "soecadm_appremreg";

    String FIELD_OUTSIDERS = "outsiders";
    String FIELD_APPREMREG_ID = "appremregid";
    String FIELD_APPREMPER = "appremper";
    /**
     * The dotted form reaches the id property of the referenced appremper object, while
     * FIELD_APPREMPER names the reference itself.
     */
    String FIELD_APPREMPER_ID = "appremper.id";
    String FIELD_TYPE = "type";
    String FIELD_ENDTIME = "endtime";
    String FIELD_APPERM_ID = "appremid";
    String FIELD_ENTRY_APPREMREG_ID = "entryappremregid";
    String FIELD_BILLNO = "billno";
    String FIELD_ACTIVITY_STATUS = "activitystatus";
    /**
     * Same constant name as ActivityGroupInsCommConstants.FIELD_ACTIVITY_ID, which holds the
     * dotted path activity.id instead, so static imports of both clash.
     */
    String FIELD_ACTIVITY_ID = "activityid";
    String FIELD_AUDIT_DATE = "auditdate";
    String FIELD_PERSON_POSITION_ENTITY = "perpositionentity";
    String FIELD_OPERATESTATUS = "operatestatus";

    /**
     * 任免类别
     */
    String FIELD_APPOINTTYPE = "appointtype";

    /**
     * 操作组ID
     */
    String FIELD_GROUP_ID = "group.id";

    /**
     * 任命岗位名称
     */
    String FIELD_APPOINT_POSITIONNAME = "apositionname";

    /**
     * 卸任岗位名称
     */
    String FIELD_REMOVE_POSITIONNAME = "rpositionname";

    String FIELD_APPREMTYPE = "appremtype";


    /**
     * 任职方式
     */
    String FIELD_POSTPATTERN = "postpattern";



    /**
     *  任职方式
     */
    String APPREMTYPE_APPOINT = "1";
    /**
     * String codes for the appremtype value, with "1" for appointment and "0" for removal; the
     * Long TYPE_ID constants below are separate ids for the same two cases.
     */
    String APPREMTYPE_REMOVE = "0";
    /**
     * 任职方式1-任命
     */
    Long TYPE_ID_APPOINT = 1472620239895265280L;
    /**
     * 任职方式0-免职
     */
    Long TYPE_ID_REMOVE = 1472620455524432896L;

    /**
     * 操作状态
     */
    String OPERATESTATUS_NO = "0";
    /**
     * OPERATESTATUS_NO and this value are the only two operatestatus codes declared.
     */
    String OPERATESTATUS_OK = "1";

    String FIELD_INSTANCE_ID = "instanceid";

    /**
     * 活动单状态
     */
    String ACTIVITY_STATUS_SAVE = "0";
    /**
     * Together with ACTIVITY_STATUS_SAVE these give three status codes, "0", "1" and "2", all held
     * as strings.
     */
    String ACTIVITY_STATUS_COMPLETE = "1";
    String ACTIVITY_STATUS_END = "2";

    /**
     * 单据编码前缀
     */
    String PREFIX_BILLNO = "act";

    /**
     * 分录
     */
    String APP_ENTRYENTITY = "aentryentity";
    /**
     * Entry names for the appointment and removal rows; the field keys below carry no entry
     * prefix.
     */
    String REM_ENTRYENTITY = "rentryentity";

    /**
     * 字段
     */
    String FIELD_COMPANY = "company";
    String FIELD_ADMINORG = "adminorg";
    String FIELD_POSITION = "position";
    String FIELD_STPOSITION = "stposition";
    String FIELD_JOB = "job";
    String FIELD_JOBLEVEL = "joblevel";
    String FIELD_JOBGRADE = "jobgrade";
    String FIELD_POSTYPE = "postype";
    String FIELD_ISMAINPOST = "ismainpost";

    /**
     * 任免事由
     */
    String FIELD_APPTREASONGROUP = "apptreasongroup";
    /**
     * 免职事由小类id
     */
    String FLEX_PRODISMISSALFLEX = "prodismissalflex";
    /**
     * 任命事由小类id
     */
    String FLEX_PROPOSITIONFLEX = "propositionflex";

    /**
     * 多选拼接公司时，两个公司之间的特殊字符
     */
    String SPLIT_COMPANY = "、";

    /**
     * 多选拼接岗职等时，两个岗职等之间的特殊字符
     */
    String SPLIT_POSITION = "，";

    /**
     * 现任职干部类别
     */
    String FIELD_CADRECATEGORY = "cadrecategory";
    /**
     *  现任职任免方式
     */
    String FIELD_APPREMMETHOD = "appremmethod";

    /**
     *  现任职任免方式字段 值 干部类别选择
     */
    String APPREMMETHOD_CARDCATEGORY = "0";

    /**
     *   现任职任免方式字段 值 岗职等选择
     */
    String APPREMMETHOD_JOB = "1";


    /**
     *  任免批次
     */
    String FIELD_APPREMBATCH = "apprembatch";

    /**
     *  任命授权
     */
    String FIELD_AUTHENTRY = "authentry";



    /**
     * Declared as a boxed Long like the TYPE_ID constants, so it unboxes to long when used in
     * arithmetic.
     */
    Long MS_TIMEOUT = 3000L;

    // 任职岗位序列
    String FIELD_POSTCATEGORY_ID = "postcategory.id";
    // 常任岗位序列
    String FIELD_POSTYPE_POSTCATEGORY_ID = "postype.postcategory.id";

    /**
     * 是否已办理
     */
    String FIELD_ISPROCESS = "isprocess";

}
