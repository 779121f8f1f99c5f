/*
 * Builds a card-rooted node tree with seven direct children and returns it with R.layout.b43. Only
 * ib_close and goShopContainer hold children: a text node for the first, and an icon plus an
 * included layout carrying its own view id for the second. The root, status_bar_placeholder and
 * content_wrapper01 take SharedBinder01 to 03, the binders NoticeLayoutFactory also uses, so edits
 * to them reach both layouts.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SwipeToShopLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext layoutContext) {
        ViewNode root01 = new CardNode();
        root01.binder = new SharedBinder01();
        ViewNode action_bar03 = new ActionBarNode();
        action_bar03.binder = new SwipeToShopBinder01();
        root01.addChild(action_bar03);
        ViewNode status_bar_placeholder = new PlaceholderNode();
        status_bar_placeholder.binder = new SharedBinder02();
        root01.addChild(status_bar_placeholder);
        // content_wrapper01 receives no children here; ib_close and everything after it attach to
        // root01 itself.
        ViewNode content_wrapper01 = new GroupNode();
        content_wrapper01.binder = new SharedBinder03();
        root01.addChild(content_wrapper01);
        ViewNode ib_close = new ActionNode();
        ib_close.binder = new SwipeToShopBinder02();
        root01.addChild(ib_close);
        ViewNode iv_close = new TextNode();
        iv_close.binder = new SwipeToShopBinder03();
        ib_close.addChild(iv_close);
        ViewNode goShopContainer = new GroupNode();
        goShopContainer.binder = new SwipeToShopBinder04();
        root01.addChild(goShopContainer);
        ViewNode listGoShopIcon = new IconNode();
        listGoShopIcon.binder = new SwipeToShopBinder05();
        goShopContainer.addChild(listGoShopIcon);
        // The included layout is built from R.layout.b1a with a name string and the caller's
        // layoutContext, and its viewId is set before the binder is assigned.
        IncludedLayoutNode listSwipeTips = new IncludedLayoutNode(R.layout.b1a, "commerce_swipe_to_go_to_shop", layoutContext);
        listSwipeTips.viewId = R.id.xy5;
        listSwipeTips.binder = new SwipeToShopBinder06();
        goShopContainer.addChild(listSwipeTips);
        ViewNode ib_continue = new ButtonNode2();
        ib_continue.binder = new SwipeToShopBinder07();
        root01.addChild(ib_continue);
        ViewNode select_btn_container = new ButtonNode2();
        select_btn_container.binder = new SwipeToShopBinder08();
        root01.addChild(select_btn_container);
        return new LayoutSpec(R.layout.b43, root01, layoutContext);
    }
}
