/*
 * Builds a fixed tree of view nodes for one layout resource and wraps it in a LayoutSpec. create
 * makes each node, gives it a new binder as its dataSource, then attaches it to its parent. Under
 * the icon-button root sit a group, which holds two text nodes, and an image node. A fresh tree is
 * built on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/igh.xml}.
 */
public final class AddressFormLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new IconButtonNode();
        root.dataSource = new AddressFormRootBinder();
        ViewNode node1 = new GroupNode();
        node1.dataSource = new AddressFormGroupBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new AddressFormTitleBinder();
        node2.attachTo(node1);
        ViewNode node3 = new TextNode();
        node3.dataSource = new AddressFormSubtitleBinder();
        node3.attachTo(node1);
        ViewNode node4 = new ImageNode();
        node4.dataSource = new AddressFormImageBinder();
        node4.attachTo(root);
        return new LayoutSpec(R.layout.igh, root, context);
    }
}
