/*
 * Builds the R.layout.asi tree: a NodeTree root with a single TextNode child using
 * Tree06TextHandler, and the root itself is given no handler here.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory06 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        NodeTree NodeTree = new NodeTree();
        ViewNode text = new TextNode();
        text.handler = new Tree06TextHandler();
        text.attachTo(NodeTree);
        return new LayoutSpec(R.layout.asi, NodeTree, layoutContext);
    }
}
