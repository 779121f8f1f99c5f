/*
 * Builds the product detail page tree, the largest here with thirteen nodes, and returns it in a
 * LayoutSpec with the layout id and the caller's context. root links to photoFrame, photoGrid,
 * photoItem, photoOverlay and priceLabel, and the remaining nodes nest below photoOverlay.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ProductDetailPageFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new ButtonNode2();
        root.provider = new RootBinder();
        LayoutNode photoFrame = new FrameNode();
        photoFrame.provider = new ListProvider2();
        photoFrame.addChild(root);
        LayoutNode photoGrid = new GridNode3();
        photoGrid.provider = new GridProvider();
        photoGrid.addChild(root);
        LayoutNode photoItem = new FrameNode();
        photoItem.provider = new ItemProvider6();
        photoItem.addChild(root);
        LayoutNode photoOverlay = new ContainerNode();
        photoOverlay.provider = new ContainerProvider();
        photoOverlay.addChild(root);
        LayoutNode overlayTitle = new ImageNode();
        overlayTitle.provider = new ImageProvider();
        overlayTitle.addChild(photoOverlay);
        // overlayRow sits under photoOverlay and groups overlayTag, claimBtn and claimShadow,
        // which gives the deepest nesting in this tree: root, photoOverlay, overlayRow, then its
        // three nodes.
        LayoutNode overlayRow = new GroupNode();
        overlayRow.provider = new RowProvider();
        overlayRow.addChild(photoOverlay);
        LayoutNode overlayTag = new ImageNode();
        overlayTag.provider = new ImageTagProvider();
        overlayTag.addChild(overlayRow);
        LayoutNode claimBtn = new ButtonNode();
        claimBtn.provider = new ButtonProvider();
        claimBtn.addChild(overlayRow);
        LayoutNode claimShadow = new ImageNode();
        claimShadow.provider = new ButtonLabelProvider();
        claimShadow.addChild(overlayRow);
        // closeBtn is a ButtonNode with an IconNode2 as its provider. Like couponBtn, it links
        // back to photoOverlay rather than to overlayRow.
        LayoutNode closeBtn = new ButtonNode();
        closeBtn.provider = new IconNode2();
        closeBtn.addChild(photoOverlay);
        LayoutNode couponBtn = new ButtonNode();
        couponBtn.provider = new IconProvider();
        couponBtn.addChild(photoOverlay);
        LayoutNode priceLabel = new PriceNode();
        priceLabel.provider = new PriceProvider();
        priceLabel.addChild(root);
        return new LayoutSpec(R.layout.au5, root, context);
    }
}
