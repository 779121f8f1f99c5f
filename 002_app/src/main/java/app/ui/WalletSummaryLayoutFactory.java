/*
 * Builds a wallet summary tree rooted at an icon-button node: a wallet list, a title text, a frame
 * and an icon attach directly to that root, which is then wrapped in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/cy2.xml}.
 */
public final class WalletSummaryLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        // Like the address form, this layout roots its tree at an IconButtonNode rather than a
        // container, so every child attaches to that node.
        ViewNode root = new IconButtonNode();
        root.dataSource = new WalletSummaryRootBinder();
        ViewNode node1 = new WalletListNode();
        node1.dataSource = new WalletListBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new WalletSummaryTitleBinder();
        node2.attachTo(root);
        ViewNode node3 = new FrameNode();
        node3.dataSource = new WalletSummaryFrameBinder();
        node3.attachTo(root);
        ViewNode node4 = new IconNode();
        node4.dataSource = new WalletSummaryIconBinder();
        node4.attachTo(root);
        return new LayoutSpec(R.layout.cy2, root, context);
    }
}
