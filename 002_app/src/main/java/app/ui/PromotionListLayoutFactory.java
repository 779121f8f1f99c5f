/*
 * Builds the promotion-list tree under a container root. A scroll node holds title, subtitle and
 * description text. Seven more nodes attach straight to the root: a header text, an icon button,
 * an id node, a status node, a counter, a footer text and a closing button.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/b0o.xml}.
 */
public final class PromotionListLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        // The root, scroll and title binders are shared with CouponDetailLayoutFactory. The
        // subtitle and description nodes here use promotion binders where that factory uses
        // coupon-detail ones.
        root.dataSource = new PromotionRootBinder();
        ViewNode node1 = new ScrollNode();
        node1.dataSource = new PromotionScrollBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new PromotionTitleBinder();
        node2.attachTo(node1);
        ViewNode node3 = new TextNode();
        node3.dataSource = new PromotionSubtitleBinder();
        node3.attachTo(node1);
        ViewNode node4 = new TextNode();
        node4.dataSource = new PromotionDescriptionBinder();
        node4.attachTo(node1);
        ViewNode node5 = new TextNode();
        node5.dataSource = new PromotionHeaderBinder();
        node5.attachTo(root);
        ViewNode node6 = new IconButtonNode();
        node6.dataSource = new PromotionHeaderButtonBinder();
        node6.attachTo(root);
        ViewNode node7 = new IdNode();
        node7.dataSource = new PromotionIdBinder();
        node7.attachTo(root);
        // R.id.wy4 and R.id.wy2 appear in this order here and in VoucherListLayoutFactory, whose
        // tree below the root has a closely similar shape.
        node7.ids = new IdList(new int[]{
                R.id.wy4,
                R.id.wy2});
        ViewNode node8 = new StatusNode();
        node8.dataSource = new PromotionStatusBinder();
        node8.attachTo(root);
        ViewNode node9 = new CounterNode();
        node9.dataSource = new PromotionCounterBinder();
        node9.attachTo(root);
        ViewNode node10 = new TextNode();
        node10.dataSource = new PromotionFooterBinder();
        node10.attachTo(root);
        ViewNode node11 = new ButtonNode();
        node11.dataSource = new PromotionActionBinder();
        node11.attachTo(root);
        return new LayoutSpec(R.layout.b0o, root, context);
    }
}
