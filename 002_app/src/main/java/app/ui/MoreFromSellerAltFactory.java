/*
 * Builds the tree for a seller product section: a root holding an emptyView group of five nodes, a
 * card, and a named skeleton node that refers to a separate layout. The tree and the given context
 * go into a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class MoreFromSellerAltFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        root.provider = new HeaderNodeProvider();
        LayoutNode emptyView = new ContainerNode();
        emptyView.provider = new ShopItemProvider();
        emptyView.addChild(root);
        LayoutNode emptyTitle = new SkeletonNode();
        emptyTitle.provider = new ShopTitleProvider();
        emptyTitle.addChild(emptyView);
        LayoutNode emptySubtitle = new TextNode();
        emptySubtitle.provider = new ShopImageProvider();
        emptySubtitle.addChild(emptyView);
        LayoutNode emptyTitle2 = new TextNode();
        emptyTitle2.provider = new ShopLabelProvider();
        emptyTitle2.addChild(emptyView);
        LayoutNode emptyImage = new ImageNode();
        emptyImage.provider = new ShopActionProvider();
        emptyImage.addChild(emptyView);
        LayoutNode rating = new TextNode();
        rating.provider = new ShopBadgeProvider();
        rating.addChild(emptyView);
        LayoutNode card = new LayoutNodeKindN();
        card.provider = new ShopShadowProvider();
        card.addChild(root);
        // Unlike the other nodes, this one is built from its own layout id, a name string and the
        // context, and it takes a placeholderId. MoreFromSellerFactory uses the same layout id and
        // name but a different placeholderId.
        NamedLayoutNodeA skeletonRecycler = new NamedLayoutNodeA(R.layout.atg, "commerce_pdp_more_from_seller_skeleton", context);
        skeletonRecycler.placeholderId = R.id.wj7;
        skeletonRecycler.provider = new ShopListProvider();
        skeletonRecycler.addChild(root);
        return new LayoutSpec(R.layout.au7, root, context);
    }
}
