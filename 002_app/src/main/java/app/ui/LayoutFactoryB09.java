/*
 * Builds the b09 tree on each call: a GroupNode root bound by GiftGrid, with a text node and an
 * image node, each linked to the root through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.b09 */
public final class LayoutFactoryB09 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new GiftGrid();
        ViewNode node1 = new TextNode();
        node1.binder = new B09TextBinder();
        node1.addChild(node0);
        ViewNode node2 = new ImageNode();
        node2.binder = new B09ImageBinder();
        node2.addChild(node0);
        return new LayoutSpec(R.layout.b09, node0, context);
    }
}
