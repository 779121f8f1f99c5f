/*
 * Builds the R.layout.e4h tree under a PageLayoutNode root. The root holds three NamedLayoutNodeA
 * children, each with its own layout id and view id, and then a GroupNode whose ViewFactory62
 * child holds a layout and two buttons.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PoiAlbumLayoutFactory implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode layout = new PageLayoutNode();

        layout.handler = new PoiAlbumRootHandler();
        // Each named node receives the same layoutContext that the returned LayoutSpec gets, plus
        // its own layout id and name.
        NamedLayoutNodeA namedLayout = new NamedLayoutNodeA(R.layout.e43, "poi_album_header", layoutContext);

        namedLayout.viewId = R.id.k1n;

        namedLayout.handler = new PoiAlbumHeaderHandler();
        namedLayout.attachTo(layout);
        NamedLayoutNodeA namedLayout2 = new NamedLayoutNodeA(R.layout.e41, "poi_album_content", layoutContext);

        namedLayout2.viewId = R.id.f5_;

        namedLayout2.handler = new PoiAlbumContentHandler();
        namedLayout2.attachTo(layout);
        // Only this third named node has its mode set, to 2, as the skeleton node in
        // OrderSubmitSkuLayoutFactory does. The header and content nodes leave mode as their
        // constructor sets it.
        NamedLayoutNodeA namedLayout3 = new NamedLayoutNodeA(R.layout.e4i, "poi_album_status_view", layoutContext);

        namedLayout3.viewId = R.id.x75;

        namedLayout3.mode = 2;

        namedLayout3.handler = new PoiAlbumStatusViewHandler();
        namedLayout3.attachTo(layout);
        ViewNode group = new GroupNode();

        group.handler = new PoiAlbumGroupHandler();
        group.attachTo(layout);
        ViewNode button22 = new ButtonNode();

        button22.handler = new PoiAlbumButtonHandler();
        button22.attachTo(group);
        // ViewFactory62 is attached under the group, and the next three nodes attach to it rather
        // than to the group.
        ViewNode view62 = new ViewFactory62();

        view62.handler = new PoiAlbumInnerGroupHandler();
        view62.attachTo(group);
        ViewNode layout2 = new LayoutNodeKindI();

        layout2.handler = new PoiAlbumInnerLayoutHandler();
        layout2.attachTo(view62);
        // The two ButtonNode2 siblings share a class and differ only in their first and second
        // handlers.
        ViewNode button23 = new ButtonNode2();

        button23.handler = new PoiAlbumFirstInnerButtonHandler();
        button23.attachTo(view62);
        ViewNode button24 = new ButtonNode2();

        button24.handler = new PoiAlbumSecondInnerButtonHandler();
        button24.attachTo(view62);
        return new LayoutSpec(R.layout.e4h, layout, layoutContext);
    }
}
