// Stand-in for the host platform's WFFlowElement: only what this SDK calls.
package kd.bos.workflow.engine.dynprocess.freeflow;

public abstract class WFFlowElement {
}
