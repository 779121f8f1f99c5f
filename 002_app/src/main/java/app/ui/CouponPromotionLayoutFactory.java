/*
 * Builds the deepest tree in this set, for a coupon promotion item. A card root has one container
 * child, and fifteen nodes attach to that container. The last of them is a footer container with
 * an image and a text node of its own. As in the other factories, each node gets its own binder
 * before attaching, and only the root is passed to LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/ase.xml}.
 */
public final class CouponPromotionLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new CardNode();
        root.dataSource = new CouponPromotionRootBinder();
        ViewNode node1 = new ContainerNode();
        node1.dataSource = new CouponPromotionContainerBinder();
        node1.attachTo(root);
        ViewNode node2 = new ImageNode();
        node2.dataSource = new CouponPromotionImageBinder();
        node2.attachTo(node1);
        ViewNode node3 = new TextNode();
        node3.dataSource = new CouponPromotionTitleBinder();
        node3.attachTo(node1);
        ViewNode node4 = new FrameNode();
        node4.dataSource = new CouponPromotionFrameBinder();
        node4.attachTo(node1);
        ViewNode node5 = new TextNode();
        node5.dataSource = new CouponPromotionSubtitleBinder();
        node5.attachTo(node1);
        ViewNode node6 = new TextNode();
        node6.dataSource = new CouponPromotionDescriptionBinder();
        node6.attachTo(node1);
        ViewNode node7 = new TextNode();
        node7.dataSource = new CouponPromotionLabelBinder();
        node7.attachTo(node1);
        ViewNode node8 = new TextNode();
        node8.dataSource = new CouponPromotionValueBinder();
        node8.attachTo(node1);
        ViewNode node9 = new IdNode();
        node9.dataSource = new CouponPromotionIdBinder();
        node9.attachTo(node1);
        // Unlike the other node types, an IdNode also carries an IdList of view ids, assigned here
        // after attachTo. This one lists the sub-title id and then the terms-apply id.
        node9.ids = new IdList(new int[]{
                R.id.ttv_coupon_promotion_item_sub_title,
                R.id.ttv_coupon_promotion_item_terms_apply});
        ViewNode node10 = new TextNode();
        node10.dataSource = new CouponPromotionButtonTextBinder();
        node10.attachTo(node1);
        ViewNode node11 = new TextNode();
        node11.dataSource = new CouponPromotionExpiryBinder();
        node11.attachTo(node1);
        ViewNode node12 = new TextNode();
        node12.dataSource = new CouponPromotionCodeBinder();
        node12.attachTo(node1);
        // node13 and node14 both list R.id.cr3, and node14 also lists R.id.e40. Renaming or
        // removing cr3 therefore touches two nodes, each with its own binder type.
        ViewNode node13 = new IdNode();
        node13.dataSource = new CouponPromotionCr3Binder();
        node13.attachTo(node1);
        node13.ids = new IdList(new int[]{R.id.cr3});
        ViewNode node14 = new IdNode();
        node14.dataSource = new CouponPromotionCr3IdBinder();
        node14.attachTo(node1);
        node14.ids = new IdList(new int[]{R.id.cr3, R.id.e40});
        ViewNode node15 = new ProgressNode();
        node15.dataSource = new CouponPromotionProgressBinder();
        node15.attachTo(node1);
        // node16 is a second-level container. node17 and node18 attach to it rather than to node1,
        // which makes them the only third-level nodes in this tree.
        ViewNode node16 = new ContainerNode();
        node16.dataSource = new CouponPromotionFooterBinder();
        node16.attachTo(node1);
        ViewNode node17 = new ImageNode();
        node17.dataSource = new CouponPromotionFooterImageBinder();
        node17.attachTo(node16);
        ViewNode node18 = new TextNode();
        node18.dataSource = new CouponPromotionFooterTextBinder();
        node18.attachTo(node16);
        return new LayoutSpec(R.layout.ase, root, context);
    }
}
