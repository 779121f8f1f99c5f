/*
 * Builds the R.layout.at9 tree from a NodeTree root with two direct children, a BarLayoutNode and
 * then a TabNode4, and each one is assigned its handler before it is attached.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory08 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        NodeTree NodeTree = new NodeTree();
        ViewNode layout = new BarLayoutNode();

        layout.handler = new Tree08BarHandler();
        layout.attachTo(NodeTree);
        ViewNode tab4 = new TabNode4();

        tab4.handler = new Tree08TabHandler();
        tab4.attachTo(NodeTree);
        return new LayoutSpec(R.layout.at9, NodeTree, layoutContext);
    }
}
