/*
 * Builds, on every call, a fresh tree of view nodes for one layout resource and returns it in a
 * LayoutSpec together with the caller's layout context. Each node is created, given its own new
 * binder instance (HomeTopBarBinder01 through 36, numbered in creation order), then attached to
 * its parent with addChild, so the tree's shape is fixed by which parent each addChild call names.
 * The root has two branches: a top bar holding four siblings, and a deeper tab branch where the
 * shop, live and active-tab groups nest up to four levels down. Two IdNode entries also carry a
 * list of resource ids.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class HomeTopBarLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext layoutContext) {
        // The root group has only two direct children, _topBar and _topTabs; every other node
        // hangs below one of them.
        ViewNode _root = new GroupNode();
        _root.binder = new HomeTopBarBinder01();
        // _header, _headerTabs, _headerPager and _headerSwitcher are each attached to this node
        // rather than to one another, so they are siblings one level under _topBar.
        ViewNode _topBar = new ButtonNode2();
        _topBar.binder = new HomeTopBarBinder02();
        _root.addChild(_topBar);
        ViewNode _header = new FrameNode2();
        _header.binder = new HomeTopBarBinder03();
        _topBar.addChild(_header);
        ViewNode _headerTabs = new RecyclerNode();
        _headerTabs.binder = new HomeTopBarBinder04();
        _topBar.addChild(_headerTabs);
        ViewNode _headerPager = new PagerNode();
        _headerPager.binder = new HomeTopBarBinder05();
        _topBar.addChild(_headerPager);
        ViewNode _headerSwitcher = new TabNode();
        _headerSwitcher.binder = new HomeTopBarBinder06();
        _topBar.addChild(_headerSwitcher);
        ViewNode _topTabs = new ContainerNode();
        _topTabs.binder = new HomeTopBarBinder07();
        _root.addChild(_topTabs);
        ViewNode _primaryTabText = new TextNode();
        _primaryTabText.binder = new HomeTopBarBinder08();
        _topTabs.addChild(_primaryTabText);
        // Three groups hang from _primaryShopContainer: the marketplace group, the live group and
        // _primaryActiveTab; only the marketplace and active-tab groups nest a further level.
        ViewNode _primaryShopContainer = new ContainerNode();
        _primaryShopContainer.binder = new HomeTopBarBinder09();
        _topTabs.addChild(_primaryShopContainer);
        ViewNode _primaryShopMarketplaceContainer = new ContainerNode();
        _primaryShopMarketplaceContainer.binder = new HomeTopBarBinder10();
        _primaryShopContainer.addChild(_primaryShopMarketplaceContainer);
        ViewNode _primaryShopIcon = new ImageNode();
        _primaryShopIcon.binder = new HomeTopBarBinder11();
        _primaryShopMarketplaceContainer.addChild(_primaryShopIcon);
        ViewNode _primaryShopLabel = new TextNode();
        _primaryShopLabel.binder = new HomeTopBarBinder12();
        _primaryShopMarketplaceContainer.addChild(_primaryShopLabel);
        // Built as an ImageNode and attached as the third child of the marketplace container;
        // nothing is added beneath it.
        ViewNode _primaryShopLiveContainer = new ImageNode();
        _primaryShopLiveContainer.binder = new HomeTopBarBinder13();
        _primaryShopMarketplaceContainer.addChild(_primaryShopLiveContainer);
        ViewNode _primaryLiveContainer = new ContainerNode();
        _primaryLiveContainer.binder = new HomeTopBarBinder14();
        _primaryShopContainer.addChild(_primaryLiveContainer);
        ViewNode _primaryLiveIcon = new ImageNode();
        _primaryLiveIcon.binder = new HomeTopBarBinder15();
        _primaryLiveContainer.addChild(_primaryLiveIcon);
        ViewNode _primaryLiveLabel = new TextNode();
        _primaryLiveLabel.binder = new HomeTopBarBinder16();
        _primaryLiveContainer.addChild(_primaryLiveLabel);
        ViewNode _primaryActiveTab = new ContainerNode();
        _primaryActiveTab.binder = new HomeTopBarBinder17();
        _primaryShopContainer.addChild(_primaryActiveTab);
        ViewNode _primaryActiveTitle = new ImageNode();
        _primaryActiveTitle.binder = new HomeTopBarBinder18();
        _primaryActiveTab.addChild(_primaryActiveTitle);
        ViewNode _primaryActiveTextContainer = new ContainerNode();
        _primaryActiveTextContainer.binder = new HomeTopBarBinder19();
        _primaryActiveTab.addChild(_primaryActiveTextContainer);
        ViewNode _primaryActiveText = new ImageNode();
        _primaryActiveText.binder = new HomeTopBarBinder20();
        _primaryActiveTextContainer.addChild(_primaryActiveText);
        ViewNode _primaryActiveUnderline = new TextNode();
        _primaryActiveUnderline.binder = new HomeTopBarBinder21();
        _primaryActiveTextContainer.addChild(_primaryActiveUnderline);
        // The id list is assigned after addChild, but addChild was handed this same object
        // reference, so setting idList afterwards still changes the node that was passed; here the
        // list holds two resource ids.
        ViewNode _alternateActiveTextHost = new IdNode();
        _alternateActiveTextHost.binder = new HomeTopBarBinder22();
        _primaryActiveTab.addChild(_alternateActiveTextHost);
        _alternateActiveTextHost.idList = new IdList(new int[]{R.id.osp_fragment_coupon_ic_composite_container,
                R.id.osp_fragment_coupon_ic_truck});
        // These last three nodes go back to _primaryActiveTab, not to the host above, giving the
        // active tab six children: title image, text container, id host, two text nodes and
        // trailing icon.
        ViewNode _alternateActiveText = new TextNode();
        _alternateActiveText.binder = new HomeTopBarBinder23();
        _primaryActiveTab.addChild(_alternateActiveText);
        ViewNode _alternateInactiveText = new TextNode();
        _alternateInactiveText.binder = new HomeTopBarBinder24();
        _primaryActiveTab.addChild(_alternateInactiveText);
        ViewNode _alternateTrailingIcon = new ImageNode();
        _alternateTrailingIcon.binder = new HomeTopBarBinder25();
        _primaryActiveTab.addChild(_alternateTrailingIcon);
        // From here on every node is attached directly to _topTabs, except the three children of
        // _searchButton.
        ViewNode _headingContainer = new ViewFlipperFactory2();
        _headingContainer.binder = new HomeTopBarBinder26();
        _topTabs.addChild(_headingContainer);
        // Same pattern as the earlier IdNode, this time with a three-entry id list set after the
        // node is attached.
        ViewNode _promotionBoard = new IdNode();
        _promotionBoard.binder = new HomeTopBarBinder27();
        _topTabs.addChild(_promotionBoard);
        _promotionBoard.idList = new IdList(new int[]{R.id.notice_bar, R.id.bar_container, R.id.right_banner_flipper});
        ViewNode _banner = new BannerNode();
        _banner.binder = new HomeTopBarBinder28();
        _topTabs.addChild(_banner);
        // Hint text, camera icon and photo icon are added as children of this button rather than
        // of _topTabs.
        ViewNode _searchButton = new ButtonNode2();
        _searchButton.binder = new HomeTopBarBinder29();
        _topTabs.addChild(_searchButton);
        ViewNode _searchHint = new TextNode();
        _searchHint.binder = new HomeTopBarBinder30();
        _searchButton.addChild(_searchHint);
        ViewNode _cameraIcon = new ImageNode();
        _cameraIcon.binder = new HomeTopBarBinder31();
        _searchButton.addChild(_cameraIcon);
        ViewNode _searchPhotoIcon = new ImageNode();
        _searchPhotoIcon.binder = new HomeTopBarBinder32();
        _searchButton.addChild(_searchPhotoIcon);
        ViewNode _messageButton = new ButtonNode2();
        _messageButton.binder = new HomeTopBarBinder33();
        _topTabs.addChild(_messageButton);
        // _toolbar, _toolbarContent and _toolbarShadow are siblings under _topTabs, not nested in
        // the toolbar, leaving _topTabs with ten direct children.
        ViewNode _toolbar = new ToolbarNode();
        _toolbar.binder = new HomeTopBarBinder34();
        _topTabs.addChild(_toolbar);
        ViewNode _toolbarContent = new ListNode();
        _toolbarContent.binder = new HomeTopBarBinder35();
        _topTabs.addChild(_toolbarContent);
        ViewNode _toolbarShadow = new PlaceholderNode();
        _toolbarShadow.binder = new HomeTopBarBinder36();
        _topTabs.addChild(_toolbarShadow);
        // The tree is paired with layout resource R.layout.b50 and the same layoutContext passed
        // in; the factory has no fields, so separate calls never share nodes or binders.
        return new LayoutSpec(R.layout.b50, _root, layoutContext);
    }
}
