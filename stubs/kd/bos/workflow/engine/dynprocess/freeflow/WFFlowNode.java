// Stand-in for the host platform's WFFlowNode: only what this SDK calls.
package kd.bos.workflow.engine.dynprocess.freeflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A flow node with its live next-node, custom-parameter and extension-property holders. Equality
 * is identity.
 */
public class WFFlowNode extends WFFlowElement {

    private final String id;

    private final String type;

    private final List<WFFlowNode> nextNodes = new ArrayList<>();

    private final List<WFCustomParam> customParams = new ArrayList<>();

    private final Map<String, Object> extProps = new HashMap<>();

    public WFFlowNode(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public List<WFFlowNode> getNextNodes() {
        return nextNodes;
    }

    public List<WFCustomParam> getCustomParams() {
        return customParams;
    }

    public Map<String, Object> getExtProps() {
        return extProps;
    }
}
