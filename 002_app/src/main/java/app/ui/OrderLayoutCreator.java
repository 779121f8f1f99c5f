/*
 * Builds the order screen's node graph anew on every call to create. A ContentNode with
 * OrderRootRenderer is made first. Each later node gets its own new renderer and is linked through
 * addChild to a node built before it, so links run up to four levels from that first node
 * (contentNode, sectionNode, contentNode2, groupNode, lottieNode). The first node,
 * R.layout.order_layout and the caller's layoutContext are then wrapped in the returned
 * LayoutSpec, the only place layoutContext is used. No state is kept between calls, so every spec
 * gets its own separate graph.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class OrderLayoutCreator implements LayoutFactory {
    @Override // app.ui.LayoutFactory
    public final LayoutSpec create(LayoutContext layoutContext) {
        // Built first because every later branch leads back to it, and it is the node handed to
        // LayoutSpec at the end.
        ViewNode contentNode = new ContentNode();
        contentNode.renderer = new OrderRootRenderer();
        ViewNode buttonNode = new ButtonNode();
        buttonNode.renderer = new OrderFirstButtonRenderer();
        buttonNode.addChild(contentNode);
        ViewNode sectionNode = new SectionNode();
        sectionNode.renderer = new OrderOuterSectionRenderer();
        sectionNode.addChild(contentNode);
        // This second-level ContentNode hangs off sectionNode, not the root; groupNode and
        // sectionNode2 link to it in turn, so moving it shifts where both of those subtrees sit.
        ViewNode contentNode2 = new ContentNode();
        contentNode2.renderer = new OrderSectionContentRenderer();
        contentNode2.addChild(sectionNode);
        ViewNode groupNode = new GroupNode();
        groupNode.renderer = new OrderContentGroupRenderer();
        groupNode.addChild(contentNode2);
        ViewNode lottieNode = new LottieNode();
        lottieNode.renderer = new OrderGroupLottieRenderer();
        lottieNode.addChild(groupNode);
        ViewNode sectionNode2 = new SectionNode();
        sectionNode2.renderer = new OrderInnerSectionRenderer();
        sectionNode2.addChild(contentNode2);
        ViewNode textNode = new TextNode();
        textNode.renderer = new OrderFirstTextRenderer();
        textNode.addChild(sectionNode2);
        ViewNode textNode2 = new TextNode();
        textNode2.renderer = new OrderSecondTextRenderer();
        textNode2.addChild(sectionNode2);
        ViewNode groupNode2 = new GroupNode();
        groupNode2.renderer = new OrderSectionGroupRenderer();
        groupNode2.addChild(sectionNode);
        ViewNode buttonNode2 = new ButtonNode();
        buttonNode2.renderer = new OrderSectionButtonRenderer();
        buttonNode2.addChild(sectionNode);
        ViewNode groupNode3 = new GroupNode();
        groupNode3.renderer = new OrderRootGroupRenderer();
        groupNode3.addChild(contentNode);
        ViewNode procoloNode = new ProcoloNode();
        procoloNode.renderer = new OrderProcoloRenderer();
        procoloNode.addChild(contentNode);
        ViewNode buttonNode3 = new ButtonNode();
        buttonNode3.renderer = new OrderSecondButtonRenderer();
        buttonNode3.addChild(contentNode);
        // contentNode3 exists to collect the two Lottie nodes that follow; they link to it rather
        // than straight to the root.
        ViewNode contentNode3 = new ContentNode();
        contentNode3.renderer = new OrderRootContentRenderer();
        contentNode3.addChild(contentNode);
        ViewNode lottieNode2 = new LottieNode();
        lottieNode2.renderer = new OrderFirstContentLottieRenderer();
        lottieNode2.addChild(contentNode3);
        ViewNode lottieNode3 = new LottieNode();
        lottieNode3.renderer = new OrderSecondContentLottieRenderer();
        lottieNode3.addChild(contentNode3);
        return new LayoutSpec(R.layout.order_layout, contentNode, layoutContext);
    }
}
