/*
 * Builds a flat profile-card tree: a name text node and two group nodes attach directly to a
 * container root, which is then wrapped in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/atu.xml}.
 */
public final class ProfileCardLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        // This is the same root binder type that the order-detail layout uses.
        root.dataSource = new CardRootBinder();
        ViewNode node1 = new TextNode();
        node1.dataSource = new ProfileCardNameBinder();
        node1.attachTo(root);
        ViewNode node2 = new GroupNode();
        node2.dataSource = new ProfileCardGroupBinder();
        node2.attachTo(root);
        ViewNode node3 = new GroupNode();
        node3.dataSource = new ProfileCardDetailsBinder();
        node3.attachTo(root);
        return new LayoutSpec(R.layout.atu, root, context);
    }
}
