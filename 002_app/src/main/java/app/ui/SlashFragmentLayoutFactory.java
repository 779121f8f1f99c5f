/*
 * Builds the flat R.layout.ebf tree: a PageLayoutNode root with four direct children attached in
 * this order, a ButtonNode, a NamedLayoutNodeA, an ImageNode and a ButtonNode2.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SlashFragmentLayoutFactory implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode layout = new PageLayoutNode();

        layout.handler = new SlashFragmentRootHandler();
        ViewNode button2 = new ButtonNode();

        button2.handler = new SlashFragmentButtonHandler();
        button2.attachTo(layout);
        // The named node refers to layout R.layout.dcl and view R.id.wnq. No mode is set on it,
        // unlike the status node in PoiAlbumLayoutFactory.
        NamedLayoutNodeA namedLayout = new NamedLayoutNodeA(R.layout.dcl, "layout_slash_fragment", layoutContext);

        namedLayout.viewId = R.id.wnq;

        namedLayout.handler = new SlashFragmentContentHandler();
        namedLayout.attachTo(layout);
        ViewNode image = new ImageNode();

        image.handler = new SlashFragmentImageHandler();
        image.attachTo(layout);
        ViewNode button22 = new ButtonNode2();

        button22.handler = new SlashFragmentTrailingButtonHandler();
        button22.attachTo(layout);
        return new LayoutSpec(R.layout.ebf, layout, layoutContext);
    }
}
