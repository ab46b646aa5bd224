package kd.sdk.sihc.soecadm.common;

/**
 * 单据流程临时表单
 */
public interface ActivityGroupInsCommConstants {

    /**
     * 活动
     */
    String FIELD_ACTIVITY = "activity";

    /**
     * 活动单Id
     */
    String FIELD_ACTIVITY_ID = "activity.id";

    /**
     * 活动类型
     */
    String FIELD_ACTIVITYTYPE = "activitytype";

    /**
     * 状态
     */
    String FIELD_STATUS = "status";

    /**
     * 单据服务区
     */
    String FIELD_ENTRYENTITY = "entryentity";

    /**
     * 业务单据Id
     */
    String FIELD_BIZBILLID = "bizbillid";

    /**
     * 拆单源活动单id(实际上是业务单据id)
     */
    String FIELD_SOUACTIVITYID = "souactivityid";

}
