/*
 * Builds, per call to create, a small node tree for one layout resource: a group root with two
 * texts, a row group holding an image and a text, and an overlay node, returned with the caller's
 * context in a LayoutSpec. Each node gets its renderer before attachTo, and no state is kept
 * between calls.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Builds the view-node tree for layout {@code f8n}.
 */
public final class LayoutFactoryProductCard implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        // The root here is a GroupNode and, as the top of the tree, is never itself attached.
        ViewNode nRoot = new GroupNode();
        nRoot.renderer = new ProductCardRootRenderer();

         ViewNode nText = new TextNode();
        nText.renderer = new ProductCardPrimaryTextRenderer();
        nText.attachTo(nRoot);

         ViewNode nText2 = new TextNode();
        nText2.renderer = new ProductCardSecondaryTextRenderer();
        nText2.attachTo(nRoot);

         ViewNode nGroup = new GroupNode();
        nGroup.renderer = new ProductCardRowRenderer();
        nGroup.attachTo(nRoot);

         ViewNode nImage = new ImageNode();
        nImage.renderer = new ProductCardRowImageRenderer();
        nImage.attachTo(nGroup);

         ViewNode nText3 = new TextNode();
        nText3.renderer = new ProductCardRowTextRenderer();
        nText3.attachTo(nGroup);

         ViewNode nSpecialNode = new OverlayNode();
        nSpecialNode.renderer = new ProductCardOverlayRenderer();
        nSpecialNode.attachTo(nRoot);

        return new LayoutSpec(R.layout.f8n, nRoot, ctx);
    }
}
