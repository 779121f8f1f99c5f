/*
 * Builds a flat product tile tree: a ContainerNode root with TileProvider and four nodes,
 * productTitle, stockInfo, productImage and addBtn, each linked straight to root. The tree is
 * returned in a LayoutSpec with the layout id and the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SellerShopFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        root.provider = new TileProvider();
        LayoutNode productTitle = new TextNode();
        productTitle.provider = new TileTitleProvider();
        productTitle.addChild(root);
        LayoutNode stockInfo = new TextNode();
        stockInfo.provider = new TileSubtitleProvider();
        stockInfo.addChild(root);
        LayoutNode productImage = new ImageNode();
        productImage.provider = new TileImageProvider();
        productImage.addChild(root);
        LayoutNode addBtn = new SectionNode();
        addBtn.provider = new TileActionProvider();
        addBtn.addChild(root);
        return new LayoutSpec(R.layout.ede, root, context);
    }
}
