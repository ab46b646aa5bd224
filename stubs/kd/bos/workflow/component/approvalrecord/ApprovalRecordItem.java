// Stand-in for the host platform's ApprovalRecordItem: only what this SDK calls.
// A plain IApprovalRecordItem for tests and the example to register.
package kd.bos.workflow.component.approvalrecord;

public class ApprovalRecordItem implements IApprovalRecordItem {

    /** The id of the flow node the item was recorded at. */
    private final String activityId;

    public ApprovalRecordItem(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public String getActivityId() {
        return activityId;
    }
}
