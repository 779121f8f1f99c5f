/*
 * Builds a twenty-node tree for the ilm layout and returns it as a LayoutSpec. Nodes node2 through
 * node16 repeat F94TreeFactory's column: the same node types, linked the same way, with IlmSource
 * classes. The difference is that root here takes three links: the column, a ButtonNode and a
 * GroupNode. Each node is made new on every call, with its source set before it is linked.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class IlmTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new RootNode();
        root.source = new IlmSource1();
        ViewNode node2 = new ColumnNode();
        node2.source = new IlmSource2();
        node2.addChild(root);
        ViewNode node3 = new ButtonNode2();
        node3.source = new IlmSource3();
        node3.addChild(node2);
        // node4 nests inside button node3, and node6 likewise inside node5.
        ViewNode node4 = new ButtonNode2();
        node4.source = new IlmSource4();
        node4.addChild(node3);
        ViewNode node5 = new ButtonNode2();
        node5.source = new IlmSource5();
        node5.addChild(node2);
        ViewNode node6 = new ButtonNode2();
        node6.source = new IlmSource6();
        node6.addChild(node5);
        ViewNode node7 = new ButtonNode2();
        node7.source = new IlmSource7();
        node7.addChild(node2);
        ViewNode node8 = new FrameNode3();
        node8.source = new IlmSource8();
        node8.addChild(node2);
        ViewNode node9 = new ListNode();
        node9.source = new IlmSource9();
        node9.addChild(node2);
        // node10 holds a StateNode and button node12, and node12 holds a text node. That makes
        // root, node2, node10, node12, node13 the deepest chain at five levels.
        ViewNode node10 = new ButtonNode2();
        node10.source = new IlmSource10();
        node10.addChild(node2);
        ViewNode node11 = new StateNode();
        node11.source = new IlmSource11();
        node11.addChild(node10);
        ViewNode node12 = new ButtonNode2();
        node12.source = new IlmSource12();
        node12.addChild(node10);
        ViewNode node13 = new TextNode();
        node13.source = new IlmSource13();
        node13.addChild(node12);
        // node14 holds a text node and another ButtonNode2. The column ends here with seven direct
        // links: node3, node5, node7, node8, node9, node10, node14.
        ViewNode node14 = new ButtonNode2();
        node14.source = new IlmSource14();
        node14.addChild(node2);
        ViewNode node15 = new TextNode();
        node15.source = new IlmSource15();
        node15.addChild(node14);
        ViewNode node16 = new ButtonNode2();
        node16.source = new IlmSource16();
        node16.addChild(node14);
        // This plain ButtonNode links straight to root and has no counterpart in f94. It pushes
        // the total to 20 nodes against f94's 19.
        ViewNode node17 = new ButtonNode();
        node17.source = new IlmSource17();
        node17.addChild(root);
        // The last branch is a GroupNode holding an image and a text node, as in f94's node17.
        ViewNode node18 = new GroupNode();
        node18.source = new IlmSource18();
        node18.addChild(root);
        ViewNode node19 = new ImageNode();
        node19.source = new IlmSource19();
        node19.addChild(node18);
        ViewNode node20 = new TextNode();
        node20.source = new IlmSource20();
        node20.addChild(node18);
        return new LayoutSpec(R.layout.ilm, root, ctx);
    }
}
