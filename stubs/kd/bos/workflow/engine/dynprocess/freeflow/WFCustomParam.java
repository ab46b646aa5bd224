// Stand-in for the host platform's WFCustomParam: only what this SDK calls.
package kd.bos.workflow.engine.dynprocess.freeflow;

public class WFCustomParam {

    private final String id;

    public WFCustomParam(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
