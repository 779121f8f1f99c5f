/*
 * Builds a five-node tree for the cul layout and returns it as a LayoutSpec. A GroupNode root
 * takes one ContainerNode, which in turn holds three ButtonNode2 nodes, each with its own fresh
 * source.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CulTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new GroupNode();
        root.source = new CulSource1();
        ViewNode node2 = new ContainerNode();
        node2.source = new CulSource2();
        node2.addChild(root);
        ViewNode node3 = new ButtonNode2();
        node3.source = new CulSource3();
        node3.addChild(node2);
        // Like node3, node4 and node5 pass node2, not root, to addChild, so root has a single
        // link.
        ViewNode node4 = new ButtonNode2();
        node4.source = new CulSource4();
        node4.addChild(node2);
        ViewNode node5 = new ButtonNode2();
        node5.source = new CulSource5();
        node5.addChild(node2);
        return new LayoutSpec(R.layout.cul, root, ctx);
    }
}
