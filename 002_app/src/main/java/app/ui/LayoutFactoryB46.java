/*
 * Builds the b46 tree on each call: a ButtonNode2 root bound by EventDispatcher and one FrameNode3
 * linked to it through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.b46 */
public final class LayoutFactoryB46 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ButtonNode2();
        node0.binder = new EventDispatcher();
        ViewNode node1 = new FrameNode3();
        node1.binder = new B46FrameBinder();
        node1.addChild(node0);
        return new LayoutSpec(R.layout.b46, node0, context);
    }
}
