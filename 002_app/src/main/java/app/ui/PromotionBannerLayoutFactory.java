/*
 * Builds a banner tree in which all five children attach straight to a container root: a frame, a
 * title, an image, an id node and a counter node.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/b11.xml}.
 */
public final class PromotionBannerLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.dataSource = new PromotionBannerRootBinder();
        ViewNode node1 = new FrameNode();
        node1.dataSource = new PromotionBannerFrameBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new PromotionBannerTitleBinder();
        node2.attachTo(root);
        ViewNode node3 = new ImageNode();
        // The image node's dataSource here is of type PromotionBannerData, and it is assigned the
        // same way as the binders on the other nodes.
        node3.dataSource = new PromotionBannerData();
        node3.attachTo(root);
        ViewNode node4 = new IdNode();
        node4.dataSource = new PromotionBannerIdBinder();
        node4.attachTo(root);
        // The id node lists three view ids, assigned after attachTo in the same way as every
        // IdList in these factories.
        node4.ids = new IdList(new int[]{
                R.id.xm0,
                R.id.xm2,
                R.id.xly});
        ViewNode node5 = new BannerCounterNode();
        node5.dataSource = new PromotionBannerCounterValueBinder();
        node5.attachTo(root);
        return new LayoutSpec(R.layout.b11, root, context);
    }
}
