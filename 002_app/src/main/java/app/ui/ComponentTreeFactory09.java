/*
 * Builds the R.layout.ank tree: a NodeTree root with two TextNode siblings that share a node class
 * and differ only in their handlers, Tree09FirstTextHandler and Tree09SecondTextHandler.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory09 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        NodeTree NodeTree = new NodeTree();
        ViewNode text = new TextNode();
        text.handler = new Tree09FirstTextHandler();
        text.attachTo(NodeTree);
        ViewNode text2 = new TextNode();
        text2.handler = new Tree09SecondTextHandler();
        text2.attachTo(NodeTree);
        return new LayoutSpec(R.layout.ank, NodeTree, layoutContext);
    }
}
