/*
 * Builds a small feed-item tree. A group root holds an inner group, which carries a title text and
 * an image, and a scroll node attaches directly to the root. The root is wrapped with the layout
 * id and context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/at8.xml}.
 */
public final class FeedItemLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new GroupNode();
        root.dataSource = new FeedItemRootBinder();
        ViewNode node1 = new GroupNode();
        node1.dataSource = new FeedItemGroupBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new FeedItemTitleBinder();
        node2.attachTo(node1);
        ViewNode node3 = new ImageNode();
        node3.dataSource = new FeedItemImageBinder();
        node3.attachTo(node1);
        ViewNode node4 = new ScrollNode();
        node4.dataSource = new FeedItemScrollBinder();
        node4.attachTo(root);
        return new LayoutSpec(R.layout.at8, root, context);
    }
}
