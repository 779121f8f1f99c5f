/*
 * Builds a fresh node tree for the apn layout resource on each call: a container root with its
 * binder and two text nodes, each linked to it through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.apn */
public final class LayoutFactoryApn implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ContainerNode();
        node0.binder = new ApnRootBinder();
        ViewNode node1 = new TextNode();
        node1.binder = new ApnFirstTextBinder();
        node1.addChild(node0);
        ViewNode node2 = new TextNode();
        node2.binder = new ApnSecondTextBinder();
        node2.addChild(node0);
        return new LayoutSpec(R.layout.apn, node0, context);
    }
}
