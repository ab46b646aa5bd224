// Stand-in for the host platform's WFBillSetting: only what this SDK calls.
package kd.bos.workflow.engine.dynprocess.freeflow;

public class WFBillSetting {

    private final String id;

    private final String formKey;

    public WFBillSetting(String id, String formKey) {
        this.id = id;
        this.formKey = formKey;
    }

    public String getId() {
        return id;
    }

    public String getFormKey() {
        return formKey;
    }
}
