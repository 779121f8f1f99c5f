/*
 * Builds a three-node badge tree: a root GroupNode with TitleProvider, plus subtitle and
 * trendingIcon both linked to it, returned in a LayoutSpec with the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FeedItemBadgeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new GroupNode();
        root.provider = new TitleProvider();
        LayoutNode subtitle = new ButtonNode2();
        subtitle.provider = new CaptionProvider();
        subtitle.addChild(root);
        LayoutNode trendingIcon = new LayoutNodeKindN();
        trendingIcon.provider = new ShadowProvider();
        trendingIcon.addChild(root);
        return new LayoutSpec(R.layout.ans, root, context);
    }
}
