/*
 * Builds the R.layout.aqv tree on a NodeTree root with no handler set here. A GroupNode holds a
 * TextNode and an ImageNode, and it is followed by a ScrollNode and a ButtonNode at root level.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory17 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        NodeTree NodeTree = new NodeTree();
        ViewNode group = new GroupNode();
        group.handler = new Tree17GroupHandler();
        group.attachTo(NodeTree);
        ViewNode text = new TextNode();
        text.handler = new Tree17TextHandler();
        text.attachTo(group);
        ViewNode image = new ImageNode();
        image.handler = new Tree17ImageHandler();
        image.attachTo(group);
        // The scroll node and the button after it attach to the root, stepping back up from the
        // group's level.
        ViewNode scroll = new ScrollNode();

        scroll.handler = new Tree17ScrollHandler();
        scroll.attachTo(NodeTree);
        ViewNode button2 = new ButtonNode();

        button2.handler = new Tree17ButtonHandler();
        button2.attachTo(NodeTree);
        return new LayoutSpec(R.layout.aqv, NodeTree, layoutContext);
    }
}
