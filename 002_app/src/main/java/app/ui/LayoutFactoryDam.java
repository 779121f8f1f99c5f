/*
 * Builds the dam tree on each call: a ButtonNode2 root with its binder and one LayoutNodeKindN,
 * bound by EventHandler, linked to it through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.dam */
public final class LayoutFactoryDam implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ButtonNode2();
        node0.binder = new DamRootBinder();
        ViewNode node1 = new LayoutNodeKindN();
        node1.binder = new EventHandler();
        node1.addChild(node0);
        return new LayoutSpec(R.layout.dam, node0, context);
    }
}
