/*
 * Assembles a new node tree for one layout resource on each call to create and returns it in a
 * LayoutSpec that also holds the caller's context. Each node gets its renderer and is then
 * attached to a parent, giving the root nine direct children. The deepest branch runs root,
 * content group, info container, info row, where the row holds a text and an image; the other
 * groups hold two or three leaf nodes each. The only embedded layout is a named node, and no
 * fields are kept, so calls share no state.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Builds the view-node tree for layout {@code b5_}.
 */
public final class LayoutFactoryCommerceOrderSubmit implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode nRoot = new ContainerNode();
        nRoot.renderer = new OrderSubmitRootRenderer();

         // Three levels sit below this group: the info container, then the info row, then the
         // row's text and image, the deepest point of this tree.
         ViewNode nGroup = new GroupNode();
        nGroup.renderer = new OrderSubmitContentRenderer();
        nGroup.attachTo(nRoot);

         ViewNode nFrame = new FrameNode();
        nFrame.renderer = new OrderSubmitContentFrameRenderer();
        nFrame.attachTo(nGroup);

         ViewNode nGroup2 = new ContainerNode();
        nGroup2.renderer = new OrderSubmitInfoRenderer();
        nGroup2.attachTo(nGroup);

         ViewNode nText = new TextNode();
        nText.renderer = new OrderSubmitInfoTextRenderer();
        nText.attachTo(nGroup2);

         ViewNode nFrame2 = new FrameNode();
        nFrame2.renderer = new OrderSubmitInfoFrameRenderer();
        nFrame2.attachTo(nGroup2);

         ViewNode nGroup3 = new GroupNode();
        nGroup3.renderer = new OrderSubmitInfoRowRenderer();
        nGroup3.attachTo(nGroup2);

         ViewNode nText2 = new TextNode();
        nText2.renderer = new OrderSubmitInfoRowTextRenderer();
        nText2.attachTo(nGroup3);

         ViewNode nImage = new ImageNode();
        nImage.renderer = new OrderSubmitInfoRowImageRenderer();
        nImage.attachTo(nGroup3);

         ViewNode nGroup4 = new GroupNode();
        nGroup4.renderer = new OrderSubmitSecondaryRenderer();
        nGroup4.attachTo(nRoot);

         ViewNode nFrame3 = new FrameNode();
        nFrame3.renderer = new OrderSubmitSecondaryFrameRenderer();
        nFrame3.attachTo(nGroup4);

         ViewNode nText3 = new TextNode();
        nText3.renderer = new OrderSubmitSecondaryTextRenderer();
        nText3.attachTo(nGroup4);

         ViewNode nCustomView = new CustomViewNode();
        nCustomView.renderer = new OrderSubmitCustomViewRenderer();
        nCustomView.attachTo(nRoot);

         ViewNode nButton = new ButtonNode();
        nButton.renderer = new OrderSubmitButtonRenderer();
        nButton.attachTo(nRoot);

         // The named node embeds a separate layout resource under the given name and shares ctx
         // with the outer spec; its view id and mode are both set before attachTo, and it is the
         // only node in these factories given a mode.
         NamedLayoutNode nNamedNode = new NamedLayoutNode(
                R.layout.b56, "commerce_v2_order_submit_product_info_seller_discount", ctx);
        nNamedNode.viewId = R.id.cms;
        nNamedNode.mode = 2;
        nNamedNode.renderer = new OrderSubmitSellerDiscountRenderer();
        nNamedNode.attachTo(nRoot);

         ViewNode nStack = new OverlayNode();
        nStack.renderer = new OrderSubmitOverlayRenderer();
        nStack.attachTo(nRoot);

         // nGroup5 and nGroup6 follow the same text-then-image pattern, and nGroup5 adds a
         // trailing text after its image.
         ViewNode nGroup5 = new ContainerNode();
        nGroup5.renderer = new OrderSubmitSummaryRenderer();
        nGroup5.attachTo(nRoot);

         ViewNode nText4 = new TextNode();
        nText4.renderer = new OrderSubmitSummaryTextRenderer();
        nText4.attachTo(nGroup5);

         ViewNode nImage2 = new ImageNode();
        nImage2.renderer = new OrderSubmitSummaryImageRenderer();
        nImage2.attachTo(nGroup5);

         ViewNode nText5 = new TextNode();
        nText5.renderer = new OrderSubmitSummaryTrailingTextRenderer();
        nText5.attachTo(nGroup5);

         ViewNode nGroup6 = new ContainerNode();
        nGroup6.renderer = new OrderSubmitFooterRenderer();
        nGroup6.attachTo(nRoot);

         ViewNode nText6 = new TextNode();
        nText6.renderer = new OrderSubmitFooterTextRenderer();
        nText6.attachTo(nGroup6);

         ViewNode nImage3 = new ImageNode();
        nImage3.renderer = new OrderSubmitFooterImageRenderer();
        nImage3.attachTo(nGroup6);

         // The extension node is attached last, after every container branch, and receives no
         // children.
         ViewNode nSpecialNode = new ExtensionNode();
        nSpecialNode.renderer = new OrderSubmitExtensionRenderer();
        nSpecialNode.attachTo(nRoot);

        return new LayoutSpec(R.layout.b5_, nRoot, ctx);
    }
}
