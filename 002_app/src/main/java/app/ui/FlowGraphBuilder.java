/*
 * Collects graph nodes by name, in the order they are added, for FlowGraphFactory to turn into a
 * FlowGraph. addNode$default fills defaults for omitted optional arguments, rejects a second node
 * with the same name and stores a GraphNode built from the key, dependency, action and condition
 * lambdas, level and fallback.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

public final class FlowGraphBuilder<FLOW_CONTEXT> {
    public final String graphName;
    /**
     * A LinkedHashMap keeps insertion order, which values() follows when the node list is built.
     */
    public final LinkedHashMap<String, GraphNode<FLOW_CONTEXT, ?, ?>> nodes = new LinkedHashMap<>();

    public FlowGraphBuilder(String graphName) {
        this.graphName = graphName;
    }

    // Bits of defaultsMask select the default for the matching optional argument.
    public static void addNode$default(FlowGraphBuilder flowGraphBuilder, NodeKey nodeKey, Function2 dependencies, NodeAction nodeAction, Function2 condition, int level, Function2 fallback, int defaultsMask) {
        Function2 action = nodeAction;
        // Example: a mask of 6 (2 and 4) replaces dependencies and action but keeps the passed
        // condition and level. No bit is tested for nodeKey or fallback, so they are always used
        // as passed.
        if ((defaultsMask & 2) != 0) {
            dependencies = new FlowGraphNodeUnitCoroutine(null);
        }
        if ((defaultsMask & 4) != 0) {
            action = new FlowGraphNodeSecondCoroutine(null);
        }
        if ((defaultsMask & 8) != 0) {
            condition = new FlowGraphNodeFalseCoroutine(null);
        }
        if ((defaultsMask & 16) != 0) {
            level = 0;
        }
        // The check runs after defaults are filled; on a duplicate it throws IllegalStateException
        // naming graph and node, and the first node stays registered.
        if (flowGraphBuilder.nodes.containsKey(nodeKey.getName())) {
            String message = "FlowGraph[" + flowGraphBuilder.graphName + "] duplicate node name '" + nodeKey.getName() + '\'';
            throw new IllegalStateException(message);
        }
        flowGraphBuilder.nodes.put(nodeKey.getName(), new GraphNode<>(nodeKey, dependencies, action, condition, level, fallback));
    }
}
