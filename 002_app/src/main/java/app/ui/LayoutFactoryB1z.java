/*
 * Builds a two-level b1z tree on each call: a container root, an inner container linked to it, and
 * three more nodes linked to that inner container.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.b1z */
public final class LayoutFactoryB1z implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ContainerNode();
        node0.binder = new B1zRootBinder();
        ViewNode node1 = new ContainerNode();
        node1.binder = new B1zContainerBinder();
        node1.addChild(node0);
        ViewNode node2 = new TextNode();
        node2.binder = new B1zTextBinder();
        // The text, group and image nodes call addChild with node1 rather than node0, so they
        // connect to the root only through node1.
        node2.addChild(node1);
        ViewNode node3 = new GroupNode();
        node3.binder = new B1zGroupBinder();
        node3.addChild(node1);
        ViewNode node4 = new ImageNode();
        node4.binder = new B1zImageBinder();
        node4.addChild(node1);
        return new LayoutSpec(R.layout.b1z, node0, context);
    }
}
