/*
 * Builds a new checkout layout tree on each call and returns it in a LayoutSpec with a layout
 * resource id and the caller's context. Each node below root gets its provider before it is linked
 * through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CheckoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new GroupNode();
        root.provider = new HeaderProvider();
        LayoutNode backdrop = new ImageNode();
        backdrop.provider = new CheckoutHeaderProvider();
        backdrop.addChild(root);
        LayoutNode tagChip = new ListProvider2Node();
        tagChip.provider = new CheckoutPriceProvider();
        tagChip.addChild(root);
        LayoutNode titleLabel = new TextNode();
        titleLabel.provider = new CheckoutLabelProvider();
        titleLabel.addChild(root);
        LayoutNode applyBtn = new ButtonNode();
        applyBtn.provider = new CheckoutButtonProvider();
        applyBtn.addChild(root);
        LayoutNode applyPill = new ContainerNode();
        applyPill.provider = new CheckoutSectionProvider();
        applyPill.addChild(root);
        // Only applyPillText and applyPillIcon link to applyPill rather than to root, so applyPill
        // has to exist before them. The other five non-root nodes sit directly under root.
        LayoutNode applyPillText = new TextNode();
        applyPillText.provider = new CheckoutSkeletonData();
        applyPillText.addChild(applyPill);
        LayoutNode applyPillIcon = new ImageNode();
        applyPillIcon.provider = new CheckoutActionProvider();
        applyPillIcon.addChild(applyPill);
        return new LayoutSpec(R.layout.atm, root, context);
    }
}
