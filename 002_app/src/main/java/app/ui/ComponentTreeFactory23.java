/*
 * Builds the flat R.layout.dly tree. A NodeTree root, given no handler here, has seven direct
 * children attached in this order: a ButtonNode, five ItemLayoutNodes and a ButtonViewNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory23 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        NodeTree NodeTree = new NodeTree();
        ViewNode button2 = new ButtonNode();

        button2.handler = new Tree23ButtonHandler();
        button2.attachTo(NodeTree);
        // The five ItemLayoutNodes share one node class, and only their handlers, first through
        // fifth, tell them apart.
        ViewNode layout = new ItemLayoutNode();

        layout.handler = new Tree23FirstItemHandler();
        layout.attachTo(NodeTree);
        ViewNode layout2 = new ItemLayoutNode();

        layout2.handler = new Tree23SecondItemHandler();
        layout2.attachTo(NodeTree);
        ViewNode layout3 = new ItemLayoutNode();

        layout3.handler = new Tree23ThirdItemHandler();
        layout3.attachTo(NodeTree);
        ViewNode layout4 = new ItemLayoutNode();

        layout4.handler = new Tree23FourthItemHandler();
        layout4.attachTo(NodeTree);
        ViewNode layout5 = new ItemLayoutNode();

        layout5.handler = new Tree23FifthItemHandler();
        layout5.attachTo(NodeTree);
        // This node is attached last, after all five item layouts, so it follows them among the
        // root's children.
        ViewNode buttonView2 = new ButtonViewNode();

        buttonView2.handler = new Tree23ButtonViewHandler();
        buttonView2.attachTo(NodeTree);
        return new LayoutSpec(R.layout.dly, NodeTree, layoutContext);
    }
}
