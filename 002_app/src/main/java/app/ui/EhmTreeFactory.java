/*
 * Builds a five-node tree for the ehm layout and returns it as a LayoutSpec. A GroupNode root
 * takes a text node and a nested GroupNode. The nested group holds a text node and an image, each
 * with a fresh source.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class EhmTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new GroupNode();
        root.source = new EhmSource1();
        ViewNode node2 = new TextNode();
        node2.source = new EhmSource2();
        node2.addChild(root);
        ViewNode node3 = new GroupNode();
        node3.source = new EhmSource3();
        node3.addChild(root);
        // These two pass node3 to addChild, making node3 the only node with more than one link
        // besides root.
        ViewNode node4 = new TextNode();
        node4.source = new EhmSource4();
        node4.addChild(node3);
        ViewNode node5 = new ImageNode();
        node5.source = new EhmSource5();
        node5.addChild(node3);
        return new LayoutSpec(R.layout.ehm, root, ctx);
    }
}
