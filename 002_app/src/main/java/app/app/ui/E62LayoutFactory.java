/*
 * Builds the R.layout.e62 tree with a RadiusLayoutCreator root holding a FrameNode and the
 * ContainerNode limitedOfferText, which holds most of the content. limitedOfferText nests its own
 * container, limitedOfferIcons, with two leaves, and also takes two images and an IdNode directly.
 * The tree is wrapped in a LayoutSpec with the given context, and each call builds new nodes.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.e62: a root node with nested containers and child nodes.
 */
public final class E62LayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        RadiusLayoutCreator root = new RadiusLayoutCreator();
        root.behavior = new E62RootData();

        FrameNode shimmerTest = new FrameNode();
        shimmerTest.behavior = new E62ShimmerTestData();
        shimmerTest.attachTo(root);

        // Despite its name, limitedOfferText is a ContainerNode; the node that actually holds text
        // is limitedOfferText2 inside it.
        ContainerNode limitedOfferText = new ContainerNode();
        limitedOfferText.behavior = new E62LimitedOfferData();
        limitedOfferText.attachTo(root);

        TextNode limitedOfferText2 = new TextNode();
        limitedOfferText2.behavior = new E62LimitedOfferTextData();
        limitedOfferText2.attachTo(limitedOfferText);

        ContainerNode limitedOfferIcons = new ContainerNode();
        limitedOfferIcons.behavior = new E62LimitedOfferIconsData();
        limitedOfferIcons.attachTo(limitedOfferText);

        ImageNode imageView = new ImageNode();
        imageView.behavior = new E62ImageViewData();
        imageView.attachTo(limitedOfferIcons);

        TextNode creatorLabelView = new TextNode();
        creatorLabelView.behavior = new E62CreatorLabelData();
        creatorLabelView.attachTo(limitedOfferIcons);

        ImageNode promoLabelView = new ImageNode();
        promoLabelView.behavior = new E62PromoLabelData();
        promoLabelView.attachTo(limitedOfferText);

        ImageNode badgeView = new ImageNode();
        badgeView.behavior = new E62BadgeData();
        badgeView.attachTo(limitedOfferText);

        IdNode groupOverlayView = new IdNode();
        groupOverlayView.behavior = new E62GroupOverlayData();
        groupOverlayView.attachTo(limitedOfferText);
        // As with the IdNode in AjaLayoutFactory, this node gets its id list after attachTo, here
        // with two R.id entries.
        groupOverlayView.idList = new IdList(new int[]{R.id.s0u, R.id.sbb});


        return new LayoutSpec(R.layout.e62, root, context);
    }
}
