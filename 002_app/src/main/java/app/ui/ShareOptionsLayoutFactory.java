/*
 * Builds a flat share-options tree: an image, a title text and an icon image attach directly to a
 * container root, which is returned in a LayoutSpec with the layout id and context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/ayw.xml}.
 */
public final class ShareOptionsLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        // ShareRootBinder is the same root binder type that ShareSheetLayoutFactory uses.
        ViewNode root = new ContainerNode();
        root.dataSource = new ShareRootBinder();
        ViewNode node1 = new ImageNode();
        node1.dataSource = new ShareOptionsImageBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new ShareOptionsTitleBinder();
        node2.attachTo(root);
        ViewNode node3 = new ImageNode();
        node3.dataSource = new ShareOptionsIconBinder();
        node3.attachTo(root);
        return new LayoutSpec(R.layout.ayw, root, context);
    }
}
