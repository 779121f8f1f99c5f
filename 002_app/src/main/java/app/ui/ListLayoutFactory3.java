/*
 * Builds three rows of button nodes under a GroupNode root. Each row is a ContainerNode with four
 * ButtonNode children, and the first two rows also get an ImageNode as a fifth child. Each row's
 * children are attached right after the row itself is created, so the eighteen nodes are built in
 * row order. create allocates every node and binder anew and returns root node0 in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ListLayoutFactory3 implements LayoutFactory {

    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new ListRootBinder();
        ViewNode node1 = new ContainerNode();
        node1.binder = new ListFirstRowBinder();
        node1.add(node0);
        ViewNode node2 = new ButtonNode();
        node2.binder = new ListFirstRowFirstButtonBinder();
        node2.add(node1);
        ViewNode node3 = new ButtonNode();
        node3.binder = new ListFirstRowSecondButtonBinder();
        node3.add(node1);
        ViewNode node4 = new ButtonNode();
        node4.binder = new ListFirstRowThirdButtonBinder();
        node4.add(node1);
        ViewNode node5 = new ButtonNode();
        node5.binder = new ListFirstRowFourthButtonBinder();
        node5.add(node1);
        // The first row's ImageNode takes a CompiledLayoutData instance as its binder, not a
        // row-named binder, and is the last child attached to node1.
        ViewNode node6 = new ImageNode();
        node6.binder = new CompiledLayoutData();
        node6.add(node1);
        ViewNode node7 = new ContainerNode();
        node7.binder = new ListSecondRowBinder();
        node7.add(node0);
        ViewNode node8 = new ButtonNode();
        node8.binder = new ListSecondRowFirstButtonBinder();
        node8.add(node7);
        ViewNode node9 = new ButtonNode();
        node9.binder = new ListSecondRowSecondButtonBinder();
        node9.add(node7);
        ViewNode node10 = new ButtonNode();
        node10.binder = new ListSecondRowThirdButtonBinder();
        node10.add(node7);
        ViewNode node11 = new ButtonNode();
        node11.binder = new ListSecondRowFourthButtonBinder();
        node11.add(node7);
        // The second row's ImageNode likewise takes a ConstantBlob2 binder and is the last child
        // attached to node7.
        ViewNode node12 = new ImageNode();
        node12.binder = new ConstantBlob2();
        node12.add(node7);
        // The third row stops at four buttons and has no ImageNode.
        ViewNode node13 = new ContainerNode();
        node13.binder = new ListThirdRowBinder();
        node13.add(node0);
        ViewNode node14 = new ButtonNode();
        node14.binder = new ListThirdRowFirstButtonBinder();
        node14.add(node13);
        ViewNode node15 = new ButtonNode();
        node15.binder = new ListThirdRowSecondButtonBinder();
        node15.add(node13);
        ViewNode node16 = new ButtonNode();
        node16.binder = new ListThirdRowThirdButtonBinder();
        node16.add(node13);
        ViewNode node17 = new ButtonNode();
        node17.binder = new ListThirdRowFourthButtonBinder();
        node17.add(node13);
        return new LayoutSpec(R.layout.atr, node0, context);
    }
}
