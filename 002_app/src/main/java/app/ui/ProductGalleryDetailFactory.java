/*
 * Builds a flat five-node tree in which each node links directly to root, whose provider is
 * ComposerRootStyle, and returns it in a LayoutSpec. Its four non-root node kinds match
 * ProductGalleryFactory, but the root kind differs.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ProductGalleryDetailFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new GroupNode();
        root.provider = new ComposerRootStyle();
        LayoutNode locationBtn = new SectionNode();
        locationBtn.provider = new StripProvider();
        locationBtn.addChild(root);
        LayoutNode locationBtnText = new TextNode();
        locationBtnText.provider = new StripLabelProvider();
        locationBtnText.addChild(root);
        LayoutNode locationBtnCover = new MediaNode();
        locationBtnCover.provider = new StripMediaProvider();
        locationBtnCover.addChild(root);
        LayoutNode addedPill = new CardNode2();
        addedPill.provider = new StripActionProvider();
        addedPill.addChild(root);
        return new LayoutSpec(R.layout.edg, root, context);
    }
}
