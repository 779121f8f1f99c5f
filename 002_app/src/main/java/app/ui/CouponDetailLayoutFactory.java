/*
 * Builds the coupon-detail node tree under a container root. A scroll node holds three text nodes,
 * and an icon button, an overlay, a counter and a button attach straight to the root. Each node
 * gets a new binder as its dataSource before it is attached. The root goes into a LayoutSpec with
 * the layout id and the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/aqq.xml}.
 */
public final class CouponDetailLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.dataSource = new PromotionRootBinder();
        // The root, scroll and title binders are the same types that PromotionListLayoutFactory
        // uses, so a change to any of those binders affects both layouts.
        ViewNode node1 = new ScrollNode();
        node1.dataSource = new PromotionScrollBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new PromotionTitleBinder();
        node2.attachTo(node1);
        ViewNode node3 = new TextNode();
        node3.dataSource = new CouponDetailSubtitleBinder();
        node3.attachTo(node1);
        ViewNode node4 = new TextNode();
        node4.dataSource = new CouponDetailDescriptionBinder();
        node4.attachTo(node1);
        // The nodes from here on attach to the root, not to the scroll node, so they are siblings
        // of node1.
        ViewNode node5 = new IconButtonNode();
        node5.dataSource = new CouponDetailButtonBinder();
        node5.attachTo(root);
        ViewNode node6 = new OverlayNode();
        node6.dataSource = new CouponDetailFrameBinder();
        node6.attachTo(root);
        ViewNode node7 = new DetailCounterNode();
        node7.dataSource = new CouponDetailCounterBinder();
        node7.attachTo(root);
        ViewNode node8 = new ButtonNode();
        node8.dataSource = new CouponDetailActionBinder();
        node8.attachTo(root);
        return new LayoutSpec(R.layout.aqq, root, context);
    }
}
