/*
 * Builds the R.layout.b8g spec around an InteractFrameLayoutFactory root. Three nodes form a
 * chain, root to stubOne to stubTwo to barrier, each linked to the one before it. feedArea, a
 * NamedLayoutNodeA for R.layout.b6b with viewId R.id.c7t, links straight to the root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CommonFeedBottomLayoutBuilder implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new InteractFrameLayoutFactory();
        root.handler = new LayerHandler47();

        ViewNode stubOne = new ViewNodeS();
        stubOne.handler = new LayerHandler48();
        stubOne.addChild(root);

        ViewNode stubTwo = new ViewFactory65();
        stubTwo.handler = new LayerHandler49();
        stubTwo.addChild(stubOne);

        ViewNode barrier = new LayoutNodeKindH();
        barrier.handler = new LayerHandler50();
        barrier.addChild(stubTwo);

        NamedLayoutNodeA feedArea = new NamedLayoutNodeA(R.layout.b6b, "common_feed_biz_bottom_area_feed", context);
        feedArea.viewId = R.id.c7t;
        feedArea.handler = new LayerHandler51();
        feedArea.addChild(root);

        return new LayoutSpec(R.layout.b8g, root, context);
    }
}
