/*
 * Holds a list of ParseTreeNode, keeping the reference it is given without copying it.
 */
package app.ui;

import java.util.List;

public final class NodeList3 {
    public final List<ParseTreeNode> nodes;

    public NodeList3(List<? extends ParseTreeNode> list) {
        this.nodes = (List<ParseTreeNode>) list;
    }

}
