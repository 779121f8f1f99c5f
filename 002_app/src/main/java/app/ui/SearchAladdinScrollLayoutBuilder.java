/*
 * Builds the R.layout.f_g spec from a GroupNode root and a single NamedLayoutNodeA for
 * R.layout.f7r linked to it.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SearchAladdinScrollLayoutBuilder implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new GroupNode();
        root.handler = new BackgroundStyle2();

        NamedLayoutNodeA include = new NamedLayoutNodeA(R.layout.f7r, "search_layout_aladdin_scroll_card", context);
        // Unlike most nodes in these builders, this one is given an explicit viewId,
        // R.id.user_video_list_root, before it is linked to the root.
        include.viewId = R.id.user_video_list_root;
        include.handler = new LayerHandler46();
        include.addChild(root);

        return new LayoutSpec(R.layout.f_g, root, context);
    }
}
