/*
 * Builds a five-node tree for the f1o layout and returns it as a LayoutSpec. A GroupNode root
 * takes a text node and a nested GroupNode, which holds an image and a text node. The layout
 * matches ehm with the last two node types swapped.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F1oTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new GroupNode();
        root.source = new F1oSource1();
        ViewNode node2 = new TextNode();
        node2.source = new F1oSource2();
        node2.addChild(root);
        ViewNode node3 = new GroupNode();
        node3.source = new F1oSource3();
        node3.addChild(root);
        // node4 and node5 link to node3, not root.
        ViewNode node4 = new ImageNode();
        node4.source = new F1oSource4();
        node4.addChild(node3);
        ViewNode node5 = new TextNode();
        node5.source = new F1oSource5();
        node5.addChild(node3);
        return new LayoutSpec(R.layout.f1o, root, ctx);
    }
}
