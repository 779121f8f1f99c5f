/*
 * Builds the SKU screen's node graph on each create call. A root ContentNode with SkuRootRenderer
 * has a second ContentNode under it that gathers most of the nodes: eight TextNodes, a price
 * IdNode, and a SectionNode with two texts and a Lottie node of its own. The remaining nodes link
 * straight to the root, among them two more IdNodes, three LayoutNodes, a ScrollNode and a
 * ViewFactoryT. The root, R.layout.sku_layout and layoutContext form the returned LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SkuLayoutCreator implements LayoutFactory {
    @Override // app.ui.LayoutFactory
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode contentNode = new ContentNode();
        contentNode.renderer = new SkuRootRenderer();
        ViewNode contentNode2 = new ContentNode();
        contentNode2.renderer = new SkuContentRenderer();
        contentNode2.addChild(contentNode);
        ViewNode textNode = new TextNode();
        textNode.renderer = new SkuFirstTextRenderer();
        textNode.addChild(contentNode2);
        ViewNode textNode2 = new TextNode();
        textNode2.renderer = new SkuSecondTextRenderer();
        textNode2.addChild(contentNode2);
        ViewNode textNode3 = new TextNode();
        textNode3.renderer = new SkuThirdTextRenderer();
        textNode3.addChild(contentNode2);
        ViewNode textNode4 = new TextNode();
        textNode4.renderer = new SkuFourthTextRenderer();
        textNode4.addChild(contentNode2);
        // The price IdNode gets three ids, the VAT description, original price and real price
        // views as named by their R.id constants; its idList is set only after addChild.
        ViewNode idNode = new IdNode();
        idNode.renderer = new SkuPriceRenderer();
        idNode.addChild(contentNode2);
        idNode.idList = new IdList(new int[]{R.id.vat_description, R.id.ttv_sku_header_original_price, R.id.ttv_sku_header_real_price});
        ViewNode textNode5 = new TextNode();
        textNode5.renderer = new SkuFifthTextRenderer();
        textNode5.addChild(contentNode2);
        ViewNode textNode6 = new TextNode();
        textNode6.renderer = new SkuSixthTextRenderer();
        textNode6.addChild(contentNode2);
        ViewNode sectionNode = new SectionNode();
        sectionNode.renderer = new SkuSectionRenderer();
        sectionNode.addChild(contentNode2);
        ViewNode textNode7 = new TextNode();
        textNode7.renderer = new SkuSectionFirstTextRenderer();
        textNode7.addChild(sectionNode);
        ViewNode textNode8 = new TextNode();
        textNode8.renderer = new SkuSectionSecondTextRenderer();
        textNode8.addChild(sectionNode);
        ViewNode lottieNode = new LottieNode();
        lottieNode.renderer = new SkuSectionLottieRenderer();
        lottieNode.addChild(sectionNode);
        ViewNode textNode9 = new TextNode();
        textNode9.renderer = new SkuSeventhTextRenderer();
        textNode9.addChild(contentNode2);
        ViewNode textNode10 = new TextNode();
        textNode10.renderer = new SkuEighthTextRenderer();
        textNode10.addChild(contentNode2);
        ViewNode scrollNode = new ScrollNode();
        scrollNode.renderer = new SkuScrollRenderer();
        scrollNode.addChild(contentNode);
        // Unlike idNode, this IdNode and idNode3 link to the root rather than to contentNode2;
        // idNode2 holds two ids and idNode3 holds three.
        ViewNode idNode2 = new IdNode();
        idNode2.renderer = new SkuGroupedIdRenderer();
        idNode2.addChild(contentNode);
        idNode2.idList = new IdList(new int[]{R.id.sku_grouped_first, R.id.sku_grouped_second});
        ViewNode viewFactoryT = new ViewFactoryT();
        viewFactoryT.renderer = new SkuViewFactoryRenderer();
        viewFactoryT.addChild(contentNode);
        // The three LayoutNodes share one node class and differ only in their renderer (First,
        // Second, Third), all linked to the root.
        ViewNode layoutNode = new LayoutNode();
        layoutNode.renderer = new SkuFirstLayoutRenderer();
        layoutNode.addChild(contentNode);
        ViewNode layoutNode2 = new LayoutNode();
        layoutNode2.renderer = new SkuSecondLayoutRenderer();
        layoutNode2.addChild(contentNode);
        ViewNode idNode3 = new IdNode();
        idNode3.renderer = new SkuHeaderInfoRenderer();
        idNode3.addChild(contentNode);
        idNode3.idList = new IdList(new int[]{R.id.ttv_sku_header_title, R.id.ttv_sku_seller_info, R.id.ttv_sku_extra_info});
        ViewNode layoutNode3 = new LayoutNode();
        layoutNode3.renderer = new SkuThirdLayoutRenderer();
        layoutNode3.addChild(contentNode);
        // This last node links to the root, so its addChild call comes after every other
        // root-level link made above.
        ViewNode textNode11 = new TextNode();
        textNode11.renderer = new SkuRootTextRenderer();
        textNode11.addChild(contentNode);
        return new LayoutSpec(R.layout.sku_layout, contentNode, layoutContext);
    }
}
