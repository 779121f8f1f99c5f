/*
 * Assembles a small node tree for one layout: a loading-layout root with five direct children, one
 * of which, the mask group, holds a reload action that in turn holds an image. The root, the
 * placeholder and the mask use SharedBinder01 to 03, the same binder classes
 * SwipeToShopLayoutFactory gives to its own root, PlaceholderNode and GroupNode, so changing those
 * binders affects both layouts.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class NoticeLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext layoutContext) {
        ViewNode notice_loading_layout = new LoadingLayoutNode();
        notice_loading_layout.binder = new SharedBinder01();
        ViewNode nav_back02 = new NavBackNode();
        nav_back02.binder = new NoticeBinder01();
        notice_loading_layout.addChild(nav_back02);
        ViewNode notice_loading_cover = new PlaceholderNode();
        notice_loading_cover.binder = new SharedBinder02();
        notice_loading_layout.addChild(notice_loading_cover);
        ViewNode notice_loading_mask = new GroupNode();
        notice_loading_mask.binder = new SharedBinder03();
        notice_loading_layout.addChild(notice_loading_mask);
        // Nested two levels below the root: the mask, then this action, then loading_gif as its
        // only child.
        ViewNode notice_loading_reload = new ActionNode();
        notice_loading_reload.binder = new NoticeBinder02();
        notice_loading_mask.addChild(notice_loading_reload);
        ViewNode loading_gif = new ImageNode();
        loading_gif.binder = new NoticeBinder03();
        notice_loading_reload.addChild(loading_gif);
        ViewNode nav_right_item = new ButtonNode2();
        nav_right_item.binder = new NoticeBinder04();
        notice_loading_layout.addChild(nav_right_item);
        ViewNode right_icon = new NavIconNode();
        right_icon.binder = new NoticeBinder05();
        notice_loading_layout.addChild(right_icon);
        return new LayoutSpec(R.layout.ax1, notice_loading_layout, layoutContext);
    }
}
