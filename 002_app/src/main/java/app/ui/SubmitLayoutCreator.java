/*
 * Builds the order-submit screen's node graph on each create call, rooted at a ContentNode with
 * OrderSubmitRootRenderer. Most nodes link to the root. contentNode2 gathers the shipping-named
 * nodes: two labels, an IdNode, two sections, a button and a Lottie node. One node is a
 * ListConstants built with its own layout resource, a string and the same layoutContext, making it
 * the only node here that receives the context directly; the context also goes to the final
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SubmitLayoutCreator implements LayoutFactory {
    @Override // app.ui.LayoutFactory
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode contentNode = new ContentNode();
        contentNode.renderer = new OrderSubmitRootRenderer();
        ViewNode textNode = new TextNode();
        textNode.renderer = new SubmitFirstTextRenderer();
        textNode.addChild(contentNode);
        ViewNode blockNode = new BlockNode();
        blockNode.renderer = new SubmitBlockRenderer();
        blockNode.addChild(contentNode);
        ViewNode rowNode = new RowNode();
        rowNode.renderer = new SubmitRowRenderer();
        rowNode.addChild(contentNode);
        // This node is created with its own layout, order_submit_seller_discount, plus a string
        // and layoutContext. It is then given an anchor id, a visibility value and a renderer
        // before addChild links it to the root.
        ListConstants sellerDiscountNode = new ListConstants(R.layout.order_submit_seller_discount, "commerce_v2_order_submit_product_info_seller_discount", layoutContext);
        sellerDiscountNode.anchorId = R.id.seller_discount_anchor;
        sellerDiscountNode.visibility = 0;
        sellerDiscountNode.renderer = new SubmitSellerDiscountRenderer();
        sellerDiscountNode.addChild(contentNode);
        ViewNode cellNode = new CellNode();
        cellNode.renderer = new SubmitCellRenderer();
        cellNode.addChild(contentNode);
        ViewNode contentNode2 = new ContentNode();
        contentNode2.renderer = new SubmitShippingContentRenderer();
        contentNode2.addChild(contentNode);
        ViewNode labelNode = new LabelNode();
        labelNode.renderer = new SubmitFirstLabelRenderer();
        labelNode.addChild(contentNode2);
        ViewNode labelNode2 = new LabelNode();
        labelNode2.renderer = new SubmitSecondLabelRenderer();
        labelNode2.addChild(contentNode2);
        ViewNode idNode = new IdNode();
        idNode.renderer = new SubmitShippingTitleRenderer();
        idNode.addChild(contentNode2);
        idNode.idList = new IdList(new int[]{R.id.tvShippingTitleRich, R.id.tvShippingTitleRich});
        ViewNode sectionNode = new SectionNode();
        sectionNode.renderer = new SubmitFirstSectionRenderer();
        sectionNode.addChild(contentNode2);
        ViewNode buttonNode = new ButtonNode();
        buttonNode.renderer = new SubmitShippingButtonRenderer();
        buttonNode.addChild(contentNode2);
        ViewNode sectionNode2 = new SectionNode();
        sectionNode2.renderer = new SubmitSecondSectionRenderer();
        sectionNode2.addChild(contentNode2);
        ViewNode lottieNode = new LottieNode();
        lottieNode.renderer = new SubmitShippingLottieRenderer();
        lottieNode.addChild(contentNode2);
        // textNode2 is built after the whole shipping branch but links to the root, not to
        // contentNode2.
        ViewNode textNode2 = new TextNode();
        textNode2.renderer = new SubmitSecondTextRenderer();
        textNode2.addChild(contentNode);
        return new LayoutSpec(R.layout.order_submit_layout, contentNode, layoutContext);
    }
}
