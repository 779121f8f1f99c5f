/*
 * Builds a five-node tree for the fl_ layout and returns it as a LayoutSpec. A StackNode root
 * takes four nodes linked directly to it, in order image, text, text, image, each with a fresh
 * source.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FlTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new StackNode();
        root.source = new FlSource1();
        ViewNode node2 = new ImageNode();
        node2.source = new FlSource2();
        node2.addChild(root);
        ViewNode node3 = new TextNode();
        node3.source = new FlSource3();
        node3.addChild(root);
        ViewNode node4 = new TextNode();
        node4.source = new FlSource4();
        node4.addChild(root);
        ViewNode node5 = new ImageNode();
        node5.source = new FlSource5();
        node5.addChild(root);
        // The layout id carries a trailing underscore, R.layout.fl_.
        return new LayoutSpec(R.layout.fl_, root, ctx);
    }
}
