/*
 * Builds the shipping screen's node graph on each call to create, rooted at a ContentNode whose
 * renderer is OrderSubmitRootRenderer, the same renderer class the submit layout uses for its
 * root, though each call makes a new instance. Most nodes link straight to the root. containerNode
 * carries a sub-branch holding sectionNode and contentNode2, and contentNode2 in turn holds a run
 * of text nodes, a Lottie node and a LayoutNodeJ. One IdNode also receives a fixed IdList of six
 * view ids. The graph, R.layout.shipping_layout and layoutContext are returned as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ShippingLayoutCreator implements LayoutFactory {
    @Override // app.ui.LayoutFactory
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode contentNode = new ContentNode();
        contentNode.renderer = new OrderSubmitRootRenderer();
        ViewNode frameNode = new FrameNode();
        frameNode.renderer = new ShippingFirstFrameRenderer();
        frameNode.addChild(contentNode);
        ViewNode textNode = new TextNode();
        textNode.renderer = new ShippingFirstTextRenderer();
        textNode.addChild(contentNode);
        // containerNode must exist before the six nodes that link to it below. sectionNode and
        // contentNode2 each become anchors for their own children, which makes this the deepest
        // branch, three levels under the root (root, containerNode, sectionNode, textNode2).
        ViewNode containerNode = new ContainerNode();
        containerNode.renderer = new ShippingContainerRenderer();
        containerNode.addChild(contentNode);
        ViewNode sectionNode = new SectionNode();
        sectionNode.renderer = new ShippingContainerSectionRenderer();
        sectionNode.addChild(containerNode);
        ViewNode textNode2 = new TextNode();
        textNode2.renderer = new ShippingContainerSectionTextRenderer();
        textNode2.addChild(sectionNode);
        ViewNode bannerNode = new BannerNode();
        bannerNode.renderer = new ShippingBannerRenderer();
        bannerNode.addChild(sectionNode);
        ViewNode textNode3 = new TextNode();
        textNode3.renderer = new ShippingContainerTextRenderer();
        textNode3.addChild(containerNode);
        ViewNode viewFactoryP = new ViewFactoryP();
        viewFactoryP.renderer = new ShippingViewFactoryRenderer();
        viewFactoryP.addChild(containerNode);
        ViewNode layoutNodeZ = new LayoutNodeZ();
        layoutNodeZ.renderer = new ShippingLayoutNodeZRenderer();
        layoutNodeZ.addChild(containerNode);
        ViewNode scrollNode = new ScrollNode();
        scrollNode.renderer = new ShippingScrollRenderer();
        scrollNode.addChild(containerNode);
        // contentNode2 collects seven nodes, five TextNodes, one LottieNode and a LayoutNodeJ,
        // each linked to it by addChild in the order the code builds them.
        ViewNode contentNode2 = new ContentNode();
        contentNode2.renderer = new ShippingContentRenderer();
        contentNode2.addChild(containerNode);
        ViewNode textNode4 = new TextNode();
        textNode4.renderer = new ShippingContentFirstTextRenderer();
        textNode4.addChild(contentNode2);
        ViewNode lottieNode = new LottieNode();
        lottieNode.renderer = new ShippingContentLottieRenderer();
        lottieNode.addChild(contentNode2);
        ViewNode textNode5 = new TextNode();
        textNode5.renderer = new ShippingContentSecondTextRenderer();
        textNode5.addChild(contentNode2);
        ViewNode textNode6 = new TextNode();
        textNode6.renderer = new ShippingContentThirdTextRenderer();
        textNode6.addChild(contentNode2);
        ViewNode textNode7 = new TextNode();
        textNode7.renderer = new ShippingContentFourthTextRenderer();
        textNode7.addChild(contentNode2);
        ViewNode layoutNodeJ = new LayoutNodeJ();
        layoutNodeJ.renderer = new ShippingLayoutNodeJRenderer();
        layoutNodeJ.addChild(contentNode2);
        ViewNode textNode8 = new TextNode();
        textNode8.renderer = new ShippingContentFifthTextRenderer();
        textNode8.addChild(contentNode2);
        // From here to the end, every node links back to the root except the two that link to
        // sectionNode2, so these sit beside containerNode rather than under it.
        ViewNode frameNode2 = new FrameNode();
        frameNode2.renderer = new ShippingSecondFrameRenderer();
        frameNode2.addChild(contentNode);
        ViewNode textNode9 = new TextNode();
        textNode9.renderer = new ShippingSecondTextRenderer();
        textNode9.addChild(contentNode);
        ViewNode tileNode = new TileNode();
        tileNode.renderer = new ShippingTileRenderer();
        tileNode.addChild(contentNode);
        ViewNode textNode10 = new TextNode();
        textNode10.renderer = new ShippingThirdTextRenderer();
        textNode10.addChild(contentNode);
        ViewNode textNode11 = new TextNode();
        textNode11.renderer = new ShippingFourthTextRenderer();
        textNode11.addChild(contentNode);
        ViewNode lottieNode2 = new LottieNode();
        lottieNode2.renderer = new ShippingLottieRenderer();
        lottieNode2.addChild(contentNode);
        ViewNode textNode12 = new TextNode();
        textNode12.renderer = new ShippingFifthTextRenderer();
        textNode12.addChild(contentNode);
        ViewNode idNode = new IdNode();
        idNode.renderer = new ShippingGroupedIdRenderer();
        idNode.addChild(contentNode);
        // The array passes the six grouped ids in first-to-sixth order; the list is set after
        // addChild, so the node is already linked before it gets its ids.
        idNode.idList = new IdList(new int[]{R.id.shipping_grouped_first, R.id.shipping_grouped_second, R.id.shipping_grouped_third, R.id.shipping_grouped_fourth, R.id.shipping_grouped_fifth, R.id.shipping_grouped_sixth});
        ViewNode sectionNode2 = new SectionNode();
        sectionNode2.renderer = new ShippingSectionRenderer();
        sectionNode2.addChild(contentNode);
        ViewNode textNode13 = new TextNode();
        textNode13.renderer = new ShippingSectionTextRenderer();
        textNode13.addChild(sectionNode2);
        ViewNode lottieNode3 = new LottieNode();
        lottieNode3.renderer = new ShippingSectionLottieRenderer();
        lottieNode3.addChild(sectionNode2);
        ViewNode stripNode = new StripNode();
        stripNode.renderer = new ShippingStripRenderer();
        stripNode.addChild(contentNode);
        return new LayoutSpec(R.layout.shipping_layout, contentNode, layoutContext);
    }
}
