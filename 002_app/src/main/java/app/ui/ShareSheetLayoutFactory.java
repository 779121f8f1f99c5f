/*
 * Builds the share-sheet tree: a container root with an image, a group and an icon image as its
 * direct children. It differs from the share-options tree only in its middle node, a group instead
 * of a text node, and in its child binders.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/ayg.xml}.
 */
public final class ShareSheetLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.dataSource = new ShareRootBinder();
        ViewNode node1 = new ImageNode();
        node1.dataSource = new ShareSheetImageBinder();
        node1.attachTo(root);
        ViewNode node2 = new GroupNode();
        node2.dataSource = new ShareSheetGroupBinder();
        node2.attachTo(root);
        ViewNode node3 = new ImageNode();
        node3.dataSource = new ShareSheetIconBinder();
        node3.attachTo(root);
        return new LayoutSpec(R.layout.ayg, root, context);
    }
}
