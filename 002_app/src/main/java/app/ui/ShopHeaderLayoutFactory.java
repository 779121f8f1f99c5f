/*
 * Creates a two-level node tree for a shop header layout and returns it with R.layout.atg. The
 * root group has four container children, filled in turn: a row of three buttons, an info row of
 * three buttons, a stats row of three buttons and a rate card of two buttons. Every leaf is a
 * ButtonNode, and each of the sixteen nodes gets its own new ShopHeaderBinder instance, numbered
 * 01 to 16 in creation order, so binder numbers map one to one onto positions in the tree.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ShopHeaderLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext layoutContext) {
        ViewNode shop06 = new GroupNode();
        shop06.binder = new ShopHeaderBinder01();
        // First child of the root; the back, share and more buttons are attached here in that
        // order.
        ViewNode ll_shop_home_container02 = new ContainerNode();
        ll_shop_home_container02.binder = new ShopHeaderBinder02();
        shop06.addChild(ll_shop_home_container02);
        ViewNode ll_shop_home_back_container = new ButtonNode();
        ll_shop_home_back_container.binder = new ShopHeaderBinder03();
        ll_shop_home_container02.addChild(ll_shop_home_back_container);
        ViewNode ll_shop_home_share_container = new ButtonNode();
        ll_shop_home_share_container.binder = new ShopHeaderBinder04();
        ll_shop_home_container02.addChild(ll_shop_home_share_container);
        ViewNode ll_shop_home_more_container = new ButtonNode();
        ll_shop_home_more_container.binder = new ShopHeaderBinder05();
        ll_shop_home_container02.addChild(ll_shop_home_more_container);
        // The avatar, name and fans buttons hang from this container, grouped apart from the
        // counters below.
        ViewNode ll_shop_info_container = new ContainerNode();
        ll_shop_info_container.binder = new ShopHeaderBinder06();
        shop06.addChild(ll_shop_info_container);
        ViewNode c_btn_shop_home_avatar = new ButtonNode();
        c_btn_shop_home_avatar.binder = new ShopHeaderBinder07();
        ll_shop_info_container.addChild(c_btn_shop_home_avatar);
        ViewNode tv_shop_home_shop_name = new ButtonNode();
        tv_shop_home_shop_name.binder = new ShopHeaderBinder08();
        ll_shop_info_container.addChild(tv_shop_home_shop_name);
        ViewNode sll_shop_home_fans_container = new ButtonNode();
        sll_shop_home_fans_container.binder = new ShopHeaderBinder09();
        ll_shop_info_container.addChild(sll_shop_home_fans_container);
        // Holds the coins, like and follower count buttons, all three as leaves.
        ViewNode stats_container = new ContainerNode();
        stats_container.binder = new ShopHeaderBinder10();
        shop06.addChild(stats_container);
        ViewNode ll_shop_info_coins_count_container = new ButtonNode();
        ll_shop_info_coins_count_container.binder = new ShopHeaderBinder11();
        stats_container.addChild(ll_shop_info_coins_count_container);
        ViewNode ll_shop_info_like_count_container = new ButtonNode();
        ll_shop_info_like_count_container.binder = new ShopHeaderBinder12();
        stats_container.addChild(ll_shop_info_like_count_container);
        ViewNode ll_shop_info_follower_count_container = new ButtonNode();
        ll_shop_info_follower_count_container.binder = new ShopHeaderBinder13();
        stats_container.addChild(ll_shop_info_follower_count_container);
        // Last of the root's four children and the only one with two children instead of three.
        ViewNode sll_shop_rate_card_container = new ContainerNode();
        sll_shop_rate_card_container.binder = new ShopHeaderBinder14();
        shop06.addChild(sll_shop_rate_card_container);
        ViewNode shop_description = new ButtonNode();
        shop_description.binder = new ShopHeaderBinder15();
        sll_shop_rate_card_container.addChild(shop_description);
        ViewNode rate_stars = new ButtonNode();
        rate_stars.binder = new ShopHeaderBinder16();
        sll_shop_rate_card_container.addChild(rate_stars);
        // No node in the returned tree sits more than two levels below shop06.
        return new LayoutSpec(R.layout.atg, shop06, layoutContext);
    }
}
