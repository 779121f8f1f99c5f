/*
 * Builds the b05 tree on each call: a container root with its binder and one ButtonNode2 linked to
 * it through addChild. Only the root is handed to LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.b05 */
public final class LayoutFactoryB05 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ContainerNode();
        node0.binder = new B05RootBinder();
        ViewNode node1 = new ButtonNode2();
        node1.binder = new B05ButtonBinder();
        node1.addChild(node0);
        return new LayoutSpec(R.layout.b05, node0, context);
    }
}
