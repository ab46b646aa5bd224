// Stand-in for the host platform's IApprovalRecordItem: only what this SDK calls.
package kd.bos.workflow.component.approvalrecord;

public interface IApprovalRecordItem {

    String getActivityId();
}
