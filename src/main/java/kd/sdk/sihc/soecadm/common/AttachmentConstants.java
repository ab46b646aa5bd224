/*
 * Key names for attachment data, some in camelCase, plus two attachment source values.
 */
package kd.sdk.sihc.soecadm.common;

public interface AttachmentConstants {
    /**
     * Same string as ActivityBillCommConstants.FIELD_APPREMREG_ID.
     */
    String FIELD_APPREMREGID = "appremregid";
    String FIELD_ATTPKID = "attPkId";
    String FIELD_ATTACHMENTSOURCE = "attachmentSource";

    /**
     * 附件来源
     */
    String BOS_ATTACHMENT = "bos_attachment";
    String BD_ATTACHMENT = "bd_attachment";

    /**
     * 活动单Id
     */
    String FIELD_ACTIVITYID = "activityId";

    /**
     * 活动单编号
     */
    String FIELD_ACTIVITYCODE = "activityCode";
}
