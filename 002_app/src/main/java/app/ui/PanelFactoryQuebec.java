/*
 * Builds a fresh tree on each call, with a slot node and a holder node as the root group's only
 * children, each bound separately, and returns it in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryQuebec implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new GroupNode();
        rootNode.binder = new QuebecGroupBinder();

        ViewNode slotNode = new SlotNode();
        slotNode.binder = new QuebecFactoryBinder();
        slotNode.setParent(rootNode);

        ViewNode holderNode = new HolderNode();
        holderNode.binder = new QuebecHolderBinder();
        holderNode.setParent(rootNode);

        return new LayoutSpec(R.layout.e_7, rootNode, context);
    }
}
