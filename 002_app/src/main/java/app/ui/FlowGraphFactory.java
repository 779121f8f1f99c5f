/*
 * Builds a FlowGraph by running the configuration block on a new builder, then handing the graph
 * name and the builder's nodes, in the order they were added, to FlowGraph.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowGraphFactory {
    public static final <FLOW_CONTEXT> FlowGraph<FLOW_CONTEXT> buildFlowGraph(String graphName, Function1<? super FlowGraphBuilder<FLOW_CONTEXT>, Unit> block) {
        FlowGraphBuilder builder = new FlowGraphBuilder<>(graphName);
        ((Function1) block).invoke(builder);
        return new FlowGraph<>(graphName, ListUtils.toList(builder.nodes.values()));
    }
}
