/*
 * Builds the view-node tree for the ex2 layout resource on every call, with fresh nodes and
 * binders each time. Apart from one container, every node hangs directly off an Ex2Node1 root.
 * That container, node14, holds a single child, node15. The tree has 36 nodes, most of them
 * ButtonNode2, plus five LayoutNodeKindH nodes spread through the list, and it is returned in a
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryEx2 implements LayoutFactory {
    /**
     * Parents are always built before their children, since each attachTo call needs the parent
     * object.
     */
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        // Root node. It is not attached to anything and is the node passed to LayoutSpec.
        ViewNode node1 = new Ex2Node1();
        node1.binder = new Ex2Binder1();
        ViewNode node2 = new ButtonNode2();
        node2.binder = new Ex2Binder2();
        node2.attachTo(node1);
        // node3 and node4 are both Ex2Node2, each with its own binder. Their binders are the only
        // thing telling them apart in this method.
        ViewNode node3 = new Ex2Node2();
        node3.binder = new Ex2Binder3();
        node3.attachTo(node1);
        ViewNode node4 = new Ex2Node2();
        node4.binder = new Ex2Binder4();
        node4.attachTo(node1);
        ViewNode node5 = new ButtonNode2();
        node5.binder = new Ex2Binder5();
        node5.attachTo(node1);
        ViewNode node6 = new ButtonNode2();
        node6.binder = new Ex2Binder6();
        node6.attachTo(node1);
        ViewNode node7 = new ButtonNode2();
        node7.binder = new Ex2Binder7();
        node7.attachTo(node1);
        ViewNode node8 = new ButtonNode2();
        node8.binder = new Ex2Binder8();
        node8.attachTo(node1);
        // node9 is the first of the five LayoutNodeKindH children, placed between two runs of
        // ButtonNode2.
        ViewNode node9 = new LayoutNodeKindH();
        node9.binder = new Ex2Binder9();
        node9.attachTo(node1);
        ViewNode node10 = new ButtonNode2();
        node10.binder = new Ex2Binder10();
        node10.attachTo(node1);
        ViewNode node11 = new ButtonNode2();
        node11.binder = new Ex2Binder11();
        node11.attachTo(node1);
        ViewNode node12 = new ButtonNode2();
        node12.binder = new Ex2Binder12();
        node12.attachTo(node1);
        ViewNode node13 = new ButtonNode2();
        node13.binder = new Ex2Binder13();
        node13.attachTo(node1);
        // node14 is the only node in this tree with a child. It is the root's 13th child, counting
        // node2 as the first.
        ViewNode node14 = new ContainerNode();
        node14.binder = new Ex2Binder14();
        node14.attachTo(node1);
        ViewNode node15 = new ButtonNode2();
        node15.binder = new Ex2Binder15();
        node15.attachTo(node14);
        // Attachment returns to the root here, so node16 is the root's 14th child while node15
        // stays nested under node14.
        ViewNode node16 = new ButtonNode2();
        node16.binder = new Ex2Binder16();
        node16.attachTo(node1);
        ViewNode node17 = new ButtonNode2();
        node17.binder = new Ex2Binder17();
        node17.attachTo(node1);
        ViewNode node18 = new ButtonNode2();
        node18.binder = new Ex2Binder18();
        node18.attachTo(node1);
        ViewNode node19 = new ButtonNode2();
        node19.binder = new Ex2Binder19();
        node19.attachTo(node1);
        ViewNode node20 = new ButtonNode2();
        node20.binder = new Ex2Binder20();
        node20.attachTo(node1);
        ViewNode node21 = new ButtonNode2();
        node21.binder = new Ex2Binder21();
        node21.attachTo(node1);
        ViewNode node22 = new ButtonNode2();
        node22.binder = new Ex2Binder22();
        node22.attachTo(node1);
        ViewNode node23 = new ButtonNode2();
        node23.binder = new Ex2Binder23();
        node23.attachTo(node1);
        ViewNode node24 = new ButtonNode2();
        node24.binder = new Ex2Binder24();
        node24.attachTo(node1);
        ViewNode node25 = new ButtonNode2();
        node25.binder = new Ex2Binder25();
        node25.attachTo(node1);
        ViewNode node26 = new ButtonNode2();
        node26.binder = new Ex2Binder26();
        node26.attachTo(node1);
        ViewNode node27 = new ButtonNode2();
        node27.binder = new Ex2Binder27();
        node27.attachTo(node1);
        ViewNode node28 = new ButtonNode2();
        node28.binder = new Ex2Binder28();
        node28.attachTo(node1);
        ViewNode node29 = new ButtonNode2();
        node29.binder = new Ex2Binder29();
        node29.attachTo(node1);
        // node30 to node32 are three LayoutNodeKindH children in a row, each with its own binder.
        ViewNode node30 = new LayoutNodeKindH();
        node30.binder = new Ex2Binder30();
        node30.attachTo(node1);
        ViewNode node31 = new LayoutNodeKindH();
        node31.binder = new Ex2Binder31();
        node31.attachTo(node1);
        ViewNode node32 = new LayoutNodeKindH();
        node32.binder = new Ex2Binder32();
        node32.attachTo(node1);
        ViewNode node33 = new ButtonNode2();
        node33.binder = new Ex2Binder33();
        node33.attachTo(node1);
        ViewNode node34 = new ButtonNode2();
        node34.binder = new Ex2Binder34();
        node34.attachTo(node1);
        ViewNode node35 = new ButtonNode2();
        node35.binder = new Ex2Binder35();
        node35.attachTo(node1);
        // node36 is the fifth and last LayoutNodeKindH and the root's final child, making 34
        // direct children in all.
        ViewNode node36 = new LayoutNodeKindH();
        node36.binder = new Ex2Binder36();
        node36.attachTo(node1);
        // The spec carries the resource id, the root and the caller's context; the nested node15
        // is reached through node14.
        return new LayoutSpec(R.layout.ex2, node1, context);
    }
}
