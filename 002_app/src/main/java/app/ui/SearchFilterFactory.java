/*
 * Builds a flat filter bar tree: bar, with DividerProvider, and four nodes linked to it, returned
 * in a LayoutSpec. bar is the node passed to LayoutSpec, in the place root takes in the other
 * factories here.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SearchFilterFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode bar = new GroupNode();
        bar.provider = new DividerProvider();
        LayoutNode statusBtn = new ButtonNode();
        statusBtn.provider = new StatusProvider();
        statusBtn.addChild(bar);
        LayoutNode vipBadge = new ImageNode();
        vipBadge.provider = new BadgeProvider();
        vipBadge.addChild(bar);
        LayoutNode expiry = new TextNode();
        expiry.provider = new AvatarProvider();
        expiry.addChild(bar);
        LayoutNode toggle = new TextNode();
        toggle.provider = new AvatarLabelProvider();
        toggle.addChild(bar);
        return new LayoutSpec(R.layout.aut, bar, context);
    }
}
