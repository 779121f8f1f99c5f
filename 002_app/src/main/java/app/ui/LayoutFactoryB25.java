/*
 * Builds the b25 tree on each call: a container root with its binder, then two text nodes and one
 * image node, each linked directly to that root through addChild. Only the root goes to
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.b25 */
public final class LayoutFactoryB25 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ContainerNode();
        node0.binder = new B25RootBinder();
        ViewNode node1 = new TextNode();
        node1.binder = new B25FirstTextBinder();
        node1.addChild(node0);
        ViewNode node2 = new TextNode();
        node2.binder = new B25SecondTextBinder();
        node2.addChild(node0);
        ViewNode node3 = new ImageNode();
        node3.binder = new B25ImageBinder();
        node3.addChild(node0);
        return new LayoutSpec(R.layout.b25, node0, context);
    }
}
