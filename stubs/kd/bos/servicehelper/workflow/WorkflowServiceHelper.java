// Stand-in for the host platform's WorkflowServiceHelper: only what this SDK calls.
package kd.bos.servicehelper.workflow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.workflow.component.approvalrecord.IApprovalRecordGroup;
import kd.bos.workflow.engine.dynprocess.freeflow.WFFlowElement;

/**
 * Flow elements (per business key and operation) and approval records (per business key) that a
 * test or the example registers. The business key is the text of the bill's primary key.
 */
public class WorkflowServiceHelper {

    private static final Map<String, List<WFFlowElement>> ELEMENTS = new ConcurrentHashMap<>();

    private static final Map<String, List<IApprovalRecordGroup>> RECORDS = new ConcurrentHashMap<>();

    public static void registerProcessElements(String businessKey, String operation, WFFlowElement... elements) {
        ELEMENTS.put(businessKey + "#" + operation, new ArrayList<>(Arrays.asList(elements)));
    }

    public static void registerApprovalRecords(String businessKey, IApprovalRecordGroup... groups) {
        RECORDS.put(businessKey, new ArrayList<>(Arrays.asList(groups)));
    }

    public static List<WFFlowElement> getProcessElements(DynamicObject bill, String operation) {
        List<WFFlowElement> elements = ELEMENTS.get(bill.getPkValue() + "#" + operation);
        return elements == null ? new ArrayList<>() : new ArrayList<>(elements);
    }

    public static List<IApprovalRecordGroup> getAllApprovalRecord(String businessKey) {
        List<IApprovalRecordGroup> groups = RECORDS.get(businessKey);
        return groups == null ? new ArrayList<>() : new ArrayList<>(groups);
    }
}
