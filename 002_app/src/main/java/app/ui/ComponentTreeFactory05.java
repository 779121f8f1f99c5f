/*
 * Builds the R.layout.eqk tree: a bare NodeTree root holding one PanelLayoutNode child, and the
 * local NodeTree variable shadows its type's name within create.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory05 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        NodeTree NodeTree = new NodeTree();
        ViewNode layout = new PanelLayoutNode();
        layout.handler = new Tree05PanelHandler();
        layout.attachTo(NodeTree);
        return new LayoutSpec(R.layout.eqk, NodeTree, layoutContext);
    }
}
