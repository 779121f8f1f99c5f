/*
 * Builds a seller section tree with the same node kinds and shape as MoreFromSellerAltFactory, but
 * with seller-side providers and a different final layout id. emptyView groups five nodes, card
 * links to root, and a named skeleton node is added last.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class MoreFromSellerFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        root.provider = new HeaderNodeProvider();
        LayoutNode emptyView = new ContainerNode();
        emptyView.provider = new SellerItemProvider();
        emptyView.addChild(root);
        LayoutNode emptyTitle = new SkeletonNode();
        emptyTitle.provider = new SkeletonProvider();
        emptyTitle.addChild(emptyView);
        LayoutNode emptyDesc = new TextNode();
        emptyDesc.provider = new SkeletonLabelProvider();
        emptyDesc.addChild(emptyView);
        LayoutNode emptySubtitle = new TextNode();
        emptySubtitle.provider = new SellerTitleProvider();
        emptySubtitle.addChild(emptyView);
        LayoutNode emptyTitle2 = new ImageNode();
        emptyTitle2.provider = new SellerImageProvider();
        emptyTitle2.addChild(emptyView);
        LayoutNode emptyDesc2 = new TextNode();
        emptyDesc2.provider = new SellerLabelProvider();
        emptyDesc2.addChild(emptyView);
        LayoutNode card = new LayoutNodeKindN();
        card.provider = new SellerShadowProvider();
        card.addChild(root);
        // The skeleton node shares its layout id and name string with the alt factory, but its
        // placeholderId differs. ProductRecommendFactory sets this same placeholder id on its own
        // named node.
        NamedLayoutNodeA skeletonRecycler = new NamedLayoutNodeA(R.layout.atg, "commerce_pdp_more_from_seller_skeleton", context);
        skeletonRecycler.placeholderId = R.id.wj9;
        skeletonRecycler.provider = new SellerListProvider();
        skeletonRecycler.addChild(root);
        return new LayoutSpec(R.layout.au8, root, context);
    }
}
