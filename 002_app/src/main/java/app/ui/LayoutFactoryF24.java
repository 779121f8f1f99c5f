/*
 * Builds the f24 tree on each call: a GroupNode root bound by DeviceSettings, then an image node,
 * a text node and a second image node, each with its own binder and linked directly to the root
 * through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.f24 */
public final class LayoutFactoryF24 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new DeviceSettings();
        ViewNode node1 = new ImageNode();
        node1.binder = new F24FirstImageBinder();
        node1.addChild(node0);
        ViewNode node2 = new TextNode();
        node2.binder = new F24TextBinder();
        node2.addChild(node0);
        ViewNode node3 = new ImageNode();
        node3.binder = new F24SecondImageBinder();
        node3.addChild(node0);
        return new LayoutSpec(R.layout.f24, node0, context);
    }
}
