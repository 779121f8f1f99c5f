/*
 * Builds a two-level f8q tree on each call: a GroupNode root bound by BackgroundStyle2, two
 * ButtonNode2 nodes linked directly to it, and three more ButtonNode2 nodes linked to the second
 * of those.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.f8q */
public final class LayoutFactoryF8q implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new BackgroundStyle2();
        ViewNode node1 = new ButtonNode2();
        node1.binder = new F8qLeadButtonBinder();
        node1.addChild(node0);
        ViewNode node2 = new ButtonNode2();
        node2.binder = new F8qButtonGroupBinder();
        node2.addChild(node0);
        // These three buttons call addChild with node2, not node0, so they join the root only
        // through node2.
        ViewNode node3 = new ButtonNode2();
        node3.binder = new F8qFirstButtonBinder();
        node3.addChild(node2);
        ViewNode node4 = new ButtonNode2();
        node4.binder = new F8qSecondButtonBinder();
        node4.addChild(node2);
        ViewNode node5 = new ButtonNode2();
        node5.binder = new F8qThirdButtonBinder();
        node5.addChild(node2);
        return new LayoutSpec(R.layout.f8q, node0, context);
    }
}
