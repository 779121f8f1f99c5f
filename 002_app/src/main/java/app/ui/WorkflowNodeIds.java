package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Maps workflow node names to node ids.
 */
public final class WorkflowNodeIds {

    // Node ids taken from a default id source
    public static final Map<String, Integer> nodeIds = buildNodeIds(new NodeIdSource(0));

    /**
     * Each name reads one field of src. Two names share serverNodeId, so the map has seven keys
     * but at most six distinct ids.
     */
    public static final Map<String, Integer> buildNodeIds(NodeIdSource src) {
        // The legacy server node shares the id of the server node
        return MapUtils2.fromPairs(
            new Pair<>("AIGCWorkflowQuotaNode", src.quotaNodeId),
            new Pair<>("AIGCWorkflowImagePreprocessNode",
                src.imagePreprocessNodeId),
            new Pair<>("AIGCWorkflowUploadNode",
                src.uploadNodeId),
            new Pair<>("AIGCWorkflowServerNode",
                src.serverNodeId),
            new Pair<>("AIGCLegacyWorkflowServerNode",
                src.serverNodeId),
            new Pair<>("AIGCWorkflowPollingNode",
                src.pollingNodeId),
            new Pair<>("AIGCWorkflowDownloadNode",
                src.downloadNodeId)
        );
    }

    /**
     * Maps each node key of the workflow to the id registered for its node name.
     * Nodes whose name has no id are left out.
     */
    public static final Map<String, Integer> resolveNodeIds(
        WorkflowGraph workflow,
        Map<String, Integer> nodeIds
    ) {
        // LinkedHashMap keeps the iteration order of workflow.nodes, so callers walking the result
        // see nodes in that same order.
        HashMap result = new LinkedHashMap<>();

        for (Map.Entry<?, WorkflowNodeSpec> entry :
            workflow.nodes.entrySet()) {

            Object specKey = entry.getKey();
            String nodeName =
                entry.getValue().node.getNodeName();

            Integer mappedId =
                nodeIds.get(nodeName);

            // get returns null both for an absent name and for a name mapped to null; either way
            // the node is skipped. An empty workflow gives an empty map.
            if (mappedId != null) {
                result.put(specKey, mappedId);
            }
        }

        return result;
    }
}
