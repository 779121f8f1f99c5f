/*
 * Builds an eight-node tree for the b3y layout and returns it as a LayoutSpec. A GroupNode root
 * takes one StateNode and a nested GroupNode, and the nested group takes five more StateNodes.
 * Each node gets its own fresh source before it is linked.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B3yTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new GroupNode();
        root.source = new B3ySource1();
        ViewNode node2 = new StateNode();
        node2.source = new B3ySource2();
        node2.addChild(root);
        ViewNode node3 = new GroupNode();
        node3.source = new B3ySource3();
        node3.addChild(root);
        // node4 through node8 all pass node3 to addChild, so node3 holds five links and root only
        // two.
        ViewNode node4 = new StateNode();
        node4.source = new B3ySource4();
        node4.addChild(node3);
        ViewNode node5 = new StateNode();
        node5.source = new B3ySource5();
        node5.addChild(node3);
        ViewNode node6 = new StateNode();
        node6.source = new B3ySource6();
        node6.addChild(node3);
        ViewNode node7 = new StateNode();
        node7.source = new B3ySource7();
        node7.addChild(node3);
        ViewNode node8 = new StateNode();
        node8.source = new B3ySource8();
        node8.addChild(node3);
        return new LayoutSpec(R.layout.b3y, root, ctx);
    }
}
