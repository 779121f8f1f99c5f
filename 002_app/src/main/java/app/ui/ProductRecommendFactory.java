/*
 * Builds the product recommendation tree: a root holding an emptyView group of three nodes,
 * viewMore, spinner and a named skeleton node, returned in a LayoutSpec with the layout id and
 * context. It follows the more-from-seller trees but with fewer grouped nodes.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ProductRecommendFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        root.provider = new HeaderNodeProvider();
        LayoutNode emptyView = new ContainerNode();
        emptyView.provider = new ListItemNodeProvider();
        emptyView.addChild(root);
        LayoutNode emptyTitle = new SkeletonNode();
        emptyTitle.provider = new SkeletonProvider();
        emptyTitle.addChild(emptyView);
        LayoutNode emptySubtitle = new TextNode();
        emptySubtitle.provider = new SkeletonLabelProvider();
        emptySubtitle.addChild(emptyView);
        LayoutNode emptyImage = new ImageNode();
        emptyImage.provider = new SkeletonImageProvider();
        emptyImage.addChild(emptyView);
        LayoutNode viewMore = new ButtonNode2();
        viewMore.provider = new RecommendProvider();
        viewMore.addChild(root);
        LayoutNode spinner = new FrameNode3();
        spinner.provider = new LoadingProvider();
        spinner.addChild(root);
        // The named node carries its own layout id and name string, and it reuses the placeholder
        // id wj9 that MoreFromSellerFactory also sets.
        NamedLayoutNodeA skeletonRecycler = new NamedLayoutNodeA(R.layout.atr, "commerce_pdp_product_recommend_skeleton", context);
        skeletonRecycler.placeholderId = R.id.wj9;
        skeletonRecycler.provider = new RecommendListProvider();
        skeletonRecycler.addChild(root);
        return new LayoutSpec(R.layout.atq, root, context);
    }
}
