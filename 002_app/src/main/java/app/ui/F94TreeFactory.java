/*
 * Builds a nineteen-node tree for the f94 layout and returns it as a LayoutSpec. A RootNode takes
 * a ColumnNode and a GroupNode. The column holds seven directly linked nodes, some of them
 * ButtonNode2 nodes with nested nodes of their own. Each node gets a fresh source before it is
 * linked, so every call yields a separate tree. IlmTreeFactory repeats the column part node for
 * node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F94TreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new RootNode();
        root.source = new F94Source1();
        ViewNode node2 = new ColumnNode();
        node2.source = new F94Source2();
        node2.addChild(root);
        ViewNode node3 = new ButtonNode2();
        node3.source = new F94Source3();
        node3.addChild(node2);
        ViewNode node4 = new ButtonNode2();
        // node4 links to the ButtonNode2 node3, not the column, so a button here can itself hold
        // nodes.
        node4.source = new F94Source4();
        node4.addChild(node3);
        ViewNode node5 = new ButtonNode2();
        node5.source = new F94Source5();
        node5.addChild(node2);
        ViewNode node6 = new ButtonNode2();
        // Same pattern: node6 hangs off node5.
        node6.source = new F94Source6();
        node6.addChild(node5);
        ViewNode node7 = new ButtonNode2();
        node7.source = new F94Source7();
        node7.addChild(node2);
        ViewNode node8 = new FrameNode3();
        node8.source = new F94Source8();
        node8.addChild(node2);
        ViewNode node9 = new ListNode();
        node9.source = new F94Source9();
        node9.addChild(node2);
        ViewNode node10 = new ButtonNode2();
        node10.source = new F94Source10();
        node10.addChild(node2);
        // node10 holds two nodes, a StateNode and a ButtonNode2, and that button (node12) holds a
        // text node. This makes the deepest chain root, node2, node10, node12, node13: five
        // levels.
        ViewNode node11 = new StateNode();
        node11.source = new F94Source11();
        node11.addChild(node10);
        ViewNode node12 = new ButtonNode2();
        node12.source = new F94Source12();
        node12.addChild(node10);
        ViewNode node13 = new TextNode();
        node13.source = new F94Source13();
        node13.addChild(node12);
        ViewNode node14 = new ButtonNode2();
        node14.source = new F94Source14();
        node14.addChild(node2);
        // node14 holds a text node and a further button.
        ViewNode node15 = new TextNode();
        node15.source = new F94Source15();
        node15.addChild(node14);
        ViewNode node16 = new ButtonNode2();
        node16.source = new F94Source16();
        node16.addChild(node14);
        // The second branch of root: a GroupNode with an image and a text node.
        ViewNode node17 = new GroupNode();
        node17.source = new F94Source17();
        node17.addChild(root);
        ViewNode node18 = new ImageNode();
        node18.source = new F94Source18();
        node18.addChild(node17);
        ViewNode node19 = new TextNode();
        node19.source = new F94Source19();
        node19.addChild(node17);
        return new LayoutSpec(R.layout.f94, root, ctx);
    }
}
