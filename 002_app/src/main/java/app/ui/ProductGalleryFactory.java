/*
 * Builds a flat tree with a ContainerNode root, which has RootFrameNode as provider, and four
 * nodes linked directly to it, then returns it in a LayoutSpec. Each call creates new nodes and
 * providers, so separate specs do not share them.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ProductGalleryFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        root.provider = new RootFrameNode();
        LayoutNode playerEntry = new SectionNode();
        playerEntry.provider = new SectionProvider();
        playerEntry.addChild(root);
        LayoutNode playCount = new TextNode();
        playCount.provider = new SectionLabelProvider();
        playCount.addChild(root);
        LayoutNode thumb = new MediaNode();
        thumb.provider = new MediaProvider();
        thumb.addChild(root);
        LayoutNode progressPill = new CardNode2();
        progressPill.provider = new CardProvider();
        progressPill.addChild(root);
        return new LayoutSpec(R.layout.ed4, root, context);
    }
}
