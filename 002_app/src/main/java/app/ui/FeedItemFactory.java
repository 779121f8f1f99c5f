/*
 * Builds a three-node feed item tree, with summary and actionBtn each linked to root, and returns
 * it in a LayoutSpec with the layout id and the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FeedItemFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new GroupNode();
        root.provider = new TitleProvider();
        LayoutNode summary = new ButtonNode2();
        summary.provider = new DescriptionProvider();
        summary.addChild(root);
        LayoutNode actionBtn = new ButtonNode();
        actionBtn.provider = new ActionProvider4();
        actionBtn.addChild(root);
        return new LayoutSpec(R.layout.anq, root, context);
    }
}
