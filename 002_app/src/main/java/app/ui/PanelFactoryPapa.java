/*
 * Returns a LayoutSpec whose tree is a single holder node with its binder and no children.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryPapa implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new HolderNode();
        rootNode.binder = new PapaHolderBinder();

        return new LayoutSpec(R.layout.e4i, rootNode, context);
    }
}
