/*
 * Builds a two-level ctk tree on each call: a GroupNode root, an inner GroupNode linked to it, and
 * an image node and a text node.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.ctk */
public final class LayoutFactoryCtk implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new CtkRootBinder();
        ViewNode node1 = new GroupNode();
        node1.binder = new CtkGroupBinder();
        node1.addChild(node0);
        ViewNode node2 = new ImageNode();
        node2.binder = new CtkImageBinder();
        // The image and text nodes call addChild with node1, not node0, so they reach the root
        // only through node1.
        node2.addChild(node1);
        ViewNode node3 = new TextNode();
        node3.binder = new CtkTextBinder();
        node3.addChild(node1);
        return new LayoutSpec(R.layout.ctk, node0, context);
    }
}
