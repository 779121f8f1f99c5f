/*
 * Builds a fresh node tree for one layout each time createView runs. Each node gets its own new
 * binder and is linked to its parent through setParent, and the root is returned with the caller's
 * context in a LayoutSpec. Here the root container holds a list, two image nodes, a side view and
 * a button group. That button group in turn parents a second button group and a card.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryAlpha implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ContainerNode();
        rootNode.binder = new ContainerBinder();

        ViewNode listNode = new ListNode();
        listNode.binder = new ListBinder();
        listNode.setParent(rootNode);

        ViewNode imageNodeA = new ImageNode();
        imageNodeA.binder = new ImageBinder();
        imageNodeA.setParent(rootNode);

        ViewNode sideNodeA = new SideViewNode();
        sideNodeA.binder = new SideBinder();
        sideNodeA.setParent(rootNode);

        ViewNode imageNodeB = new ImageNode();
        imageNodeB.binder = new PhotoBinder();
        imageNodeB.setParent(rootNode);

        ViewNode buttonNodeA = new ButtonGroupNode();
        buttonNodeA.binder = new ButtonBinder();
        buttonNodeA.setParent(rootNode);

        ViewNode buttonNodeB = new ButtonGroupNode();
        buttonNodeB.binder = new CancelBinder();
        buttonNodeB.setParent(buttonNodeA);

        ViewNode cardNode = new CardNode();
        cardNode.binder = new CardBinder();
        cardNode.setParent(buttonNodeA);

        return new LayoutSpec(R.layout.ezh, rootNode, context);
    }
}
