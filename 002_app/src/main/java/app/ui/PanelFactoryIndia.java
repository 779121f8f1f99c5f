/*
 * Builds a tree rooted at a button group: a tab node parents a text node and a marker node, and a
 * button sits beside the tab. The root and tab binders are the same types PanelFactoryHotel uses,
 * with new instances made on each call, and the root is returned with the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryIndia implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ButtonGroupNode();
        rootNode.binder = new HotelRootBinder();

        ViewNode tabNode = new TabNode();
        tabNode.binder = new HotelTabBinder();
        tabNode.setParent(rootNode);

        ViewNode textNode = new TextNode();
        textNode.binder = new IndiaTextBinder();
        textNode.setParent(tabNode);

        ViewNode markerNode = new MarkerNode();
        markerNode.binder = new IndiaKindBinder();
        markerNode.setParent(tabNode);

        ViewNode buttonNode = new ButtonNode();
        buttonNode.binder = new IndiaButtonBinder();
        buttonNode.setParent(rootNode);

        return new LayoutSpec(R.layout.b4s, rootNode, context);
    }
}
