/*
 * Builds the g3m tree on each call: a GroupNode root bound by BiomeModifier, plus a
 * LayoutNodeKindF node and a MeterNode, each linked to the root through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.g3m */
public final class LayoutFactoryG3m implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new BiomeModifier();
        ViewNode node1 = new LayoutNodeKindF();
        node1.binder = new G3mChildBinder();
        node1.addChild(node0);
        ViewNode node2 = new MeterNode();
        node2.binder = new G3mMeterBinder();
        node2.addChild(node0);
        return new LayoutSpec(R.layout.g3m, node0, context);
    }
}
