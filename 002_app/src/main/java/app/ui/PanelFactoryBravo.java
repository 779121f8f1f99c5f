/*
 * Assembles a new node tree on every createView call, pairing each node with a binder and linking
 * it to its parent through setParent before the root and the given context are wrapped in a
 * LayoutSpec. The root has a group that parents the list, plus a side view, an image and a button
 * group. That button group parents a row, a second button group, a composer and a card.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryBravo implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ContainerNode();
        rootNode.binder = new HeaderBinder();

        ViewNode groupNode = new GroupNode();
        groupNode.binder = new GroupBinder();
        groupNode.setParent(rootNode);

        ViewNode listNode = new ListNode();
        listNode.binder = new ItemListBinder();
        listNode.setParent(groupNode);

        ViewNode sideNodeA = new SideViewNode();
        sideNodeA.binder = new PanelSideBinder();
        sideNodeA.setParent(rootNode);

        ViewNode imageNodeA = new ImageNode();
        imageNodeA.binder = new BannerBinder();
        imageNodeA.setParent(rootNode);

        ViewNode buttonNodeA = new ButtonGroupNode();
        buttonNodeA.binder = new ActionBinder();
        buttonNodeA.setParent(rootNode);

        ViewNode buttonNodeB = new RowNode();
        buttonNodeB.binder = new RowBinder();
        buttonNodeB.setParent(buttonNodeA);

        ViewNode buttonNodeC = new ButtonGroupNode();
        buttonNodeC.binder = new SecondaryActionBinder();
        buttonNodeC.setParent(buttonNodeA);

        ViewNode composerNodeA = new ComposerNode();
        composerNodeA.binder = new ComposerBinder();
        composerNodeA.setParent(buttonNodeA);

        ViewNode cardNodeA = new CardNode();
        cardNodeA.binder = new FooterCardBinder();
        cardNodeA.setParent(buttonNodeA);

        // Only the root is passed on; every other node is held here only in local variables.
        return new LayoutSpec(R.layout.f0a, rootNode, context);
    }
}
