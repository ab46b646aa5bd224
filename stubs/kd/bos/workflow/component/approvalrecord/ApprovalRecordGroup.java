// Stand-in for the host platform's ApprovalRecordGroup: only what this SDK calls.
// A plain IApprovalRecordGroup for tests and the example to register.
package kd.bos.workflow.component.approvalrecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApprovalRecordGroup implements IApprovalRecordGroup {

    private final String groupDecisionType;

    private final List<IApprovalRecordItem> children;

    public ApprovalRecordGroup(String groupDecisionType, IApprovalRecordItem... children) {
        this.groupDecisionType = groupDecisionType;
        this.children = new ArrayList<>(Arrays.asList(children));
    }

    @Override
    public String getGroupDecisionType() {
        return groupDecisionType;
    }

    @Override
    public List<IApprovalRecordItem> getChildren() {
        return children;
    }
}
