/*
 * Registers the five nodes of a NodeSet in one call, in the fixed order preprocess, upload,
 * server, polling, download.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeArrayRegistrar extends Lambda implements Function1<NodeRegistry, Unit> {
    public final NodeSet nodeSet;

    public NodeArrayRegistrar(NodeSet nodeSet) {
        super(1);
        this.nodeSet = nodeSet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(NodeRegistry nodeRegistry) {
        NodeRegistry nodeRegistry2 = nodeRegistry;
        NodeHandle[] nodeHandleArr = new NodeHandle[5];
        // This slot is null when NodeGraphBuilder skipped the preprocess node, and the array is
        // passed on with that null in place.
        nodeHandleArr[0] = this.nodeSet.preprocessNode;
        nodeHandleArr[1] = this.nodeSet.uploadNode;
        nodeHandleArr[2] = this.nodeSet.serverNode;
        nodeHandleArr[3] = this.nodeSet.pollingNode;
        nodeHandleArr[4] = this.nodeSet.downloadNode;
        nodeRegistry2.register(nodeHandleArr);
        return Unit.INSTANCE;
    }
}
