/*
 * Builds a flat tree for R.layout.b6c on each call: a StackNode root with seven nodes that each
 * link to it directly through addChild, each carrying its own new binder. FeedCardLayoutBuilder
 * uses the same layout id for one of its included nodes, and here the context only reaches the
 * returned LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SimpleCardLayoutBuilder implements LayoutFactory {
    public SimpleCardLayoutBuilder() {
    }

    @Override
    public final LayoutSpec buildLayout(LayoutContext context) {
        // node0 never calls addChild and is the root handed to LayoutSpec; with no nested groups,
        // every other node sits exactly one link below it.
        StackNode node0 = new StackNode();
        SimpleCardRootBinder binder0 = new SimpleCardRootBinder();
        node0.binder = binder0;
        ButtonNode2 node1 = new ButtonNode2();
        SimpleCardButtonBinder binder1 = new SimpleCardButtonBinder();
        node1.binder = binder1;
        node1.addChild(node0);
        ButtonNode2 node2 = new ButtonNode2();
        SimpleCardButton2Binder binder2 = new SimpleCardButton2Binder();
        node2.binder = binder2;
        node2.addChild(node0);
        ButtonNode2 node3 = new ButtonNode2();
        SimpleCardButton3Binder binder3 = new SimpleCardButton3Binder();
        node3.binder = binder3;
        node3.addChild(node0);
        SwitchNode node4 = new SwitchNode();
        SimpleCardSwitchBinder binder4 = new SimpleCardSwitchBinder();
        node4.binder = binder4;
        node4.addChild(node0);
        ButtonNode2 node5 = new ButtonNode2();
        SimpleCardButton4Binder binder5 = new SimpleCardButton4Binder();
        node5.binder = binder5;
        node5.addChild(node0);
        SlotNode node6 = new SlotNode();
        SimpleCardSlotBinder binder6 = new SimpleCardSlotBinder();
        node6.binder = binder6;
        node6.addChild(node0);
        ButtonNode2 node7 = new ButtonNode2();
        SimpleCardButton5Binder binder7 = new SimpleCardButton5Binder();
        node7.binder = binder7;
        node7.addChild(node0);
        return new LayoutSpec(R.layout.b6c, node0, context);
    }
}
