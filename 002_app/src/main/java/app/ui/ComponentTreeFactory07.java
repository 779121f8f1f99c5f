/*
 * Builds the R.layout.b0k tree: a NodeTree root, with no handler set here, holding a TextNode and
 * then a ButtonNode as siblings, each with its own handler.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory07 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        NodeTree NodeTree = new NodeTree();
        ViewNode text = new TextNode();
        text.handler = new Tree07TextHandler();
        text.attachTo(NodeTree);
        ViewNode button2 = new ButtonNode();
        button2.handler = new Tree07ButtonHandler();
        button2.attachTo(NodeTree);
        return new LayoutSpec(R.layout.b0k, NodeTree, layoutContext);
    }
}
