/*
 * Builds a small tree rooted at a button group and returns it, with the context, in a LayoutSpec.
 * The root holds a tab node, which parents a text node, and a plain button beside the tab; each
 * node has its own binder.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryHotel implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ButtonGroupNode();
        rootNode.binder = new HotelRootBinder();

        ViewNode tabNode = new TabNode();
        tabNode.binder = new HotelTabBinder();
        tabNode.setParent(rootNode);

        ViewNode textNode = new TextNode();
        textNode.binder = new HotelTextBinder();
        textNode.setParent(tabNode);

        ViewNode buttonNode = new ButtonNode();
        buttonNode.binder = new HotelButtonBinder();
        buttonNode.setParent(rootNode);

        return new LayoutSpec(R.layout.b4p, rootNode, context);
    }
}
