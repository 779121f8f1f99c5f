/*
 * Builds the product screen's node graph on each create call. A root ContentNode with
 * ProductRootRenderer has four nodes linked straight to it, two GroupNodes and two PanelNodes, and
 * each of those has one or two further nodes linked to it. The root, R.layout.product_layout and
 * layoutContext go into the returned LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ProductLayoutCreator implements LayoutFactory {
    @Override // app.ui.LayoutFactory
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode contentNode = new ContentNode();
        contentNode.renderer = new ProductRootRenderer();
        ViewNode groupNode = new GroupNode();
        groupNode.renderer = new ProductFirstGroupRenderer();
        groupNode.addChild(contentNode);
        ViewNode decorNode = new DecorNode();
        decorNode.renderer = new ProductDecorRenderer();
        decorNode.addChild(groupNode);
        ViewNode frameNode = new FrameNode();
        frameNode.renderer = new ProductFrameRenderer();
        frameNode.addChild(groupNode);
        // Each panel, like each group, is the argument to addChild for the nodes built right after
        // it, so it must exist before them; every node, this one included, gets a new renderer
        // instance on each call.
        ViewNode panelNode = new PanelNode();
        panelNode.renderer = new ProductFirstPanelRenderer();
        panelNode.addChild(contentNode);
        ViewNode actionViewNode = new ActionViewNode();
        actionViewNode.renderer = new ProductActionViewRenderer();
        actionViewNode.addChild(panelNode);
        ViewNode groupNode2 = new GroupNode();
        groupNode2.renderer = new ProductSecondGroupRenderer();
        groupNode2.addChild(contentNode);
        ViewNode sideViewNode = new SideViewNode();
        sideViewNode.renderer = new ProductSideViewRenderer();
        sideViewNode.addChild(groupNode2);
        ViewNode lottieNode = new LottieNode();
        lottieNode.renderer = new ProductGroupLottieRenderer();
        lottieNode.addChild(groupNode2);
        ViewNode panelNode2 = new PanelNode();
        panelNode2.renderer = new ProductSecondPanelRenderer();
        panelNode2.addChild(contentNode);
        ViewNode lottieNode2 = new LottieNode();
        lottieNode2.renderer = new ProductPanelLottieRenderer();
        lottieNode2.addChild(panelNode2);
        return new LayoutSpec(R.layout.product_layout, contentNode, layoutContext);
    }
}
