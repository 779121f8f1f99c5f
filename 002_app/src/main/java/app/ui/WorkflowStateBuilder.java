/*
 * Assembles a WorkflowState from a workflow definition and the editor's per-node state map. Each
 * node spec is paired with its recorded state, or with a shared default when none exists. When no
 * params are passed, the workflow's params and each succeeded node's outputs are merged into an
 * immutable map. Otherwise the given params are used unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkflowStateBuilder {
    public static final int DEFAULT_FLAG = 0;

    public static WorkflowState build(AIGCWorkflow workflow, AigcDraftEditor aigcWorkflow, Map params) {
        Map nodeSpecs = workflow.nodes;
        // Sized for the node count; LinkedHashMap keeps the definition's iteration order.
        HashMap nodes = new LinkedHashMap<>(MapUtils.mapCapacity(nodeSpecs.size()));
        for (Map.Entry element : (Set<Map.Entry>) nodeSpecs.entrySet()) {
            Object nodeKey = element.getKey();
            String key = (String) element.getKey();
            WorkflowNodeSpec spec = (WorkflowNodeSpec) element.getValue();
            BaseState nodeState = aigcWorkflow.nodeStateMap.get(key);
            if (nodeState == null) {
                // Nodes with no recorded state get the shared default rather than null.
                nodeState = DefaultState2.INSTANCE;
            }
            nodes.put(nodeKey, new WorkflowNodeEntry(key, spec, nodeState));
        }
        String id = workflow.id;
        AIGCWorkflowConfig config = workflow.config;
        // Passed on as is, separate from the merged params.
        Map<String, ParamValue> workflowParams = workflow.params;
        // Without given params, merge the workflow's own params with the outputs of every succeeded node
        if (params == null) {
            ParamMap data = new ParamMap<>();
            // Node outputs are added after these, so on a shared key the output wins: param a=1
            // and output a=2 give a=2. Between nodes, the later one in key order wins.
            data.putAll(workflow.params);
            for (Object nodeId : workflow.nodes.keySet()) {
                BaseState state = aigcWorkflow.nodeStateMap.get(nodeId);
                // Only successful states contribute outputs; other states are skipped.
                if (state instanceof NodeSuccessOutput) {
                    data.putAll(((NodeSuccessOutput) state).outputs);
                }
            }
            params = MapUtils.toImmutableMap(data);
        }
        List<WorkflowEdge> edges = workflow.edges;
        String name = workflow.name;
        long timestamp = workflow.timestamp;
        return new WorkflowState(id, config, workflowParams, nodes, edges, name, timestamp, params);
    }
}
