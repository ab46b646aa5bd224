// Stand-in for the host platform's WFUserTask: only what this SDK calls.
package kd.bos.workflow.engine.dynprocess.freeflow;

public class WFUserTask extends WFFlowNode {

    private final WFBillSetting billSetting;

    public WFUserTask(String id, WFBillSetting billSetting) {
        super(id, "UserTask");
        this.billSetting = billSetting;
    }

    public WFBillSetting getBillSetting() {
        return billSetting;
    }
}
