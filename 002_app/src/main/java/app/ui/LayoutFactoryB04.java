/*
 * Builds the b04 tree on each call: a ButtonNode2 root bound by MetaKeys, plus one text node
 * linked to it through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.b04 */
public final class LayoutFactoryB04 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ButtonNode2();
        node0.binder = new MetaKeys();
        ViewNode node1 = new TextNode();
        node1.binder = new B04TextBinder();
        node1.addChild(node0);
        return new LayoutSpec(R.layout.b04, node0, context);
    }
}
