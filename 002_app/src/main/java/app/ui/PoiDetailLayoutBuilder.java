/*
 * Builds a fixed handler tree under a CoordinatorLayoutHandler root and returns it with its layout
 * id in a LayoutSpec. Plain handlers are created, given a factory and attached to an earlier
 * handler. IncludeHandlers also take another layout resource, a name string and the context, and
 * each receives a viewId. BarrierHandlers hold lists of view ids, several of which are the viewIds
 * given to includes in this same method, so renaming or dropping one of those ids means updating
 * the barrier list too.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Builds the view handler tree of layout e67.
 */
public final class PoiDetailLayoutBuilder implements LayoutFactory {

    /**
     * Creates a new tree on each call. The context is passed to every IncludeHandler and to the
     * returned spec.
     */
    @Override
    public LayoutSpec createLayout(InflateContext context) {
        CoordinatorLayoutHandler root = new CoordinatorLayoutHandler();
        root.factory = new PoiDetailCoordinatorData();

        // This group and the three toolbar-type handlers after it form the first subtree; all
        // three attach to child0100.
        ButtonGroupHandler child0100 = new ButtonGroupHandler();
        child0100.factory = new PoiDetailAppBarData();
        child0100.attach(root);

        ToolbarHandler childChild010001 = new ToolbarHandler();
        childChild010001.factory = new PoiDetailToolbarData();
        childChild010001.attach(child0100);

        CollapsingToolbarHandler child010002 = new CollapsingToolbarHandler();
        child010002.factory = new PoiDetailCollapsingToolbarData();
        child010002.attach(child0100);

        ToolbarHandler child0101 = new ToolbarHandler();
        child0101.factory = new PoiDetailHeaderLayoutData();
        child0101.attach(child0100);

        // From here the attach target goes back to root, so these handlers are direct children of
        // the coordinator, not of child0100.
        CollapsingToolbarHandler child010100 = new CollapsingToolbarHandler();
        child010100.factory = new PoiDetailGuidelineData();
        child010100.attach(root);

        ViewPagerHandler child010101 = new ViewPagerHandler();
        child010101.factory = new PoiDetailViewPagerData();
        child010101.attach(root);

        ToolbarHandler child010102 = new ToolbarHandler();
        child010102.factory = new PoiDetailButtonGroupData();
        child010102.attach(root);

        ImageViewHandler childChild01010200 = new ImageViewHandler();
        childChild01010200.factory = new PoiDetailTabBarData();
        childChild01010200.attach(root);

        ButtonGroupHandler child010103 = new ButtonGroupHandler();
        child010103.factory = new PoiDetailTopGuidelineData();
        child010103.attach(root);

        // The only handler attached to child010103.
        TabBarHandler childChild01010300 = new TabBarHandler();
        childChild01010300.factory = new PoiDetailTabIndicatorData();
        childChild01010300.attach(child010103);

        ButtonGroupHandler child010104 = new ButtonGroupHandler();
        child010104.factory = new PoiDetailActionGroupData();
        child010104.attach(root);

        // Starts the deepest branch. child010105 holds child01010500 and the scroll handler, and
        // child01010500 in turn holds a placeholder and an include.
        ConstraintLayoutHandler child010105 = new ConstraintLayoutHandler();
        child010105.factory = new PoiDetailContentLayoutData();
        child010105.attach(root);

        ConstraintLayoutHandler child01010500 = new ConstraintLayoutHandler();
        child01010500.factory = new PoiDetailReviewContainerData();
        child01010500.attach(child010105);

        PlaceholderHandler childChild0101050000 = new PlaceholderHandler();
        childChild0101050000.factory = new PoiDetailReviewSpacerData();
        childChild0101050000.attach(child01010500);

        // No loadMode is assigned here, so this include keeps IncludeHandler's default. The
        // includes that set it assign 2; named5 is the only other one left at the default.
        IncludeHandler named1 = new IncludeHandler(R.layout.edg, "poi_review_summary_layout_for_new_category_header", context);
        named1.viewId = R.id.s9i;
        named1.factory = new PoiReviewSummaryHeaderData();
        named1.attach(child01010500);

        // Attached to child010105, not child01010500, so the scroll handler is a sibling of the
        // container above; the five handlers that follow attach to it.
        ScrollHandler child010106 = new ScrollHandler();
        child010106.factory = new PoiDetailScrollData();
        child010106.attach(child010105);

        IncludeHandler named11 = new IncludeHandler(R.layout.e5n, "poi_detail_charts_name_layout_v2", context);
        named11.viewId = R.id.dwq;
        named11.loadMode = 2;
        named11.factory = new PoiChartsNameData();
        named11.attach(child010106);

        MediaSpacerHandler childChild01010601 = new MediaSpacerHandler();
        childChild01010601.factory = new PoiDetailMediaSpacerData();
        childChild01010601.attach(child010106);

        // named2 and named12 use the same layout and the same name; only their viewIds, ztb and
        // ztc, tell the two instances apart, so those ids must stay distinct.
        IncludeHandler named2 = new IncludeHandler(R.layout.e5y, "poi_detail_header_trust_tag_layout", context);
        named2.viewId = R.id.ztb;
        named2.loadMode = 2;
        named2.factory = new PoiTrustTagData();
        named2.attach(child010106);

        IncludeHandler named12 = new IncludeHandler(R.layout.e5y, "poi_detail_header_trust_tag_layout", context);
        named12.viewId = R.id.ztc;
        named12.loadMode = 2;
        named12.factory = new PoiSecondTrustTagData();
        named12.attach(child010106);

        ImageButtonHandler child010105011 = new ImageButtonHandler();
        child010105011.factory = new PoiDetailImageButtonData();
        child010105011.attach(child010106);

        // Of the three barriers, this is the only one whose ids match none of the viewIds set in
        // this method.
        BarrierHandler child010107 = new BarrierHandler();
        child010107.factory = new PoiDetailHeaderBarrierData();
        child010107.attach(root);
        // views referenced by this helper
        child010107.referencedIds = new ReferencedIds(new int[]{R.id.rzk, R.id.ckg});

        ImageButtonHandler child010108 = new ImageButtonHandler();
        child010108.factory = new PoiDetailIconData();
        child010108.attach(root);

        ButtonGroupHandler child010109 = new ButtonGroupHandler();
        child010109.factory = new PoiDetailTextGroupData();
        child010109.attach(root);

        ImageViewHandler childChild01010900 = new ImageViewHandler();
        childChild01010900.factory = new PoiDetailTextData();
        childChild01010900.attach(child010109);

        TextHandler child01010a = new TextHandler();
        child01010a.factory = new PoiDetailImageData();
        child01010a.attach(root);

        FrameHandler child01010b = new FrameHandler();
        child01010b.factory = new PoiDetailFrameData();
        child01010b.attach(root);

        ButtonGroupHandler child01010c = new ButtonGroupHandler();
        child01010c.factory = new PoiDetailMediaGroupData();
        child01010c.attach(root);

        TextHandler childChild01010c00 = new TextHandler();
        childChild01010c00.factory = new PoiDetailMediaData();
        childChild01010c00.attach(child01010c);

        // This include and named4 attach directly to root, as do the two address includes further
        // down.
        IncludeHandler named3 = new IncludeHandler(R.layout.edd, "poi_review_summary_block_no_icon", context);
        named3.viewId = R.id.uiu;
        named3.loadMode = 2;
        named3.factory = new PoiReviewSummaryBlockData();
        named3.attach(root);

        IncludeHandler named4 = new IncludeHandler(R.layout.e86, "poi_icon_tag_block", context);
        named4.viewId = R.id.y6z;
        named4.loadMode = 2;
        named4.factory = new PoiIconTagBlockData();
        named4.attach(root);

        BarrierHandler child01010d = new BarrierHandler();
        child01010d.factory = new PoiDetailInfoBarrierData();
        child01010d.attach(root);
        // Seven ids. Two of them, uiu and y6z, are the viewIds of named3 and named4 above; the
        // other five are assigned nowhere in this method.
        child01010d.referencedIds = new ReferencedIds(new int[]{R.id.sba, R.id.pbs, R.id.uiu, R.id.y6z, R.id.qfh, R.id.qf3, R.id.rr8});

        // The viewIds of named5 and named6, rqt and rr0, make up the whole id list of
        // childChild01010e00 below, so that barrier depends on exactly these two includes.
        IncludeHandler named5 = new IncludeHandler(R.layout.e6g, "poi_detail_layout_header_travel_address_container", context);
        named5.viewId = R.id.rqt;
        named5.factory = new PoiTravelAddressData();
        named5.attach(root);

        IncludeHandler named6 = new IncludeHandler(R.layout.e63, "poi_detail_layout_header_address_single_line", context);
        named6.viewId = R.id.rr0;
        named6.loadMode = 2;
        named6.factory = new PoiAddressSingleLineData();
        named6.attach(root);

        BarrierHandler childChild01010e00 = new BarrierHandler();
        childChild01010e00.factory = new PoiAddressBarrierData();
        childChild01010e00.attach(root);
        childChild01010e00.referencedIds = new ReferencedIds(new int[]{R.id.rqt, R.id.rr0});

        // These two groups and the collapsing handler after them are the last children of root and
        // have no children of their own.
        ButtonGroupHandler child01010f = new ButtonGroupHandler();
        child01010f.factory = new PoiDetailFooterGroupData();
        child01010f.attach(root);

        ButtonGroupHandler child010110 = new ButtonGroupHandler();
        child010110.factory = new PoiDetailBottomGroupData();
        child010110.attach(root);

        CollapsingToolbarHandler child010111 = new CollapsingToolbarHandler();
        child010111.factory = new PoiDetailProgressData();
        child010111.attach(root);

        // Only root is passed on; every handler created above reaches the spec through its chain
        // of attach calls.
        return new LayoutSpec(R.layout.e67, root, context);
    }
}
