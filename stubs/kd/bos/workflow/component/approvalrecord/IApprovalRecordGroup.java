// Stand-in for the host platform's IApprovalRecordGroup: only what this SDK calls.
package kd.bos.workflow.component.approvalrecord;

import java.util.List;

public interface IApprovalRecordGroup {

    String getGroupDecisionType();

    List<IApprovalRecordItem> getChildren();
}
