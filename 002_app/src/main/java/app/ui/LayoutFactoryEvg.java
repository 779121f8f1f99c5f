/*
 * Builds a flat view-node tree for the evg layout resource. Under a LayoutNodeKindS root sit 37
 * direct children, mostly ButtonNode2 instances, and no child has children of its own. Each node
 * gets a binder whose number matches the node's number, and nodes and binders are created anew on
 * every call. The root and the calling context are returned together in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryEvg implements LayoutFactory {
    /**
     * Every attachTo call in this method targets node1. Adding a nested node would need its parent
     * variable declared first.
     */
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        // Root node. It is the only node not attached to a parent, and it is what the returned
        // LayoutSpec holds.
        ViewNode node1 = new LayoutNodeKindS();
        node1.binder = new EvgBinder1();
        // node2 is the only plain ButtonNode here; every other button-like child is a ButtonNode2.
        ViewNode node2 = new ButtonNode();
        node2.binder = new EvgBinder2();
        node2.attachTo(node1);
        // node3 through node34 form an unbroken run of 32 ButtonNode2 children. They share a class
        // and are told apart in this method only by their binders, EvgBinder3 to EvgBinder34.
        ViewNode node3 = new ButtonNode2();
        node3.binder = new EvgBinder3();
        node3.attachTo(node1);
        ViewNode node4 = new ButtonNode2();
        node4.binder = new EvgBinder4();
        node4.attachTo(node1);
        ViewNode node5 = new ButtonNode2();
        node5.binder = new EvgBinder5();
        node5.attachTo(node1);
        ViewNode node6 = new ButtonNode2();
        node6.binder = new EvgBinder6();
        node6.attachTo(node1);
        ViewNode node7 = new ButtonNode2();
        node7.binder = new EvgBinder7();
        node7.attachTo(node1);
        ViewNode node8 = new ButtonNode2();
        node8.binder = new EvgBinder8();
        node8.attachTo(node1);
        ViewNode node9 = new ButtonNode2();
        node9.binder = new EvgBinder9();
        node9.attachTo(node1);
        ViewNode node10 = new ButtonNode2();
        node10.binder = new EvgBinder10();
        node10.attachTo(node1);
        ViewNode node11 = new ButtonNode2();
        node11.binder = new EvgBinder11();
        node11.attachTo(node1);
        ViewNode node12 = new ButtonNode2();
        node12.binder = new EvgBinder12();
        node12.attachTo(node1);
        ViewNode node13 = new ButtonNode2();
        node13.binder = new EvgBinder13();
        node13.attachTo(node1);
        ViewNode node14 = new ButtonNode2();
        node14.binder = new EvgBinder14();
        node14.attachTo(node1);
        ViewNode node15 = new ButtonNode2();
        node15.binder = new EvgBinder15();
        node15.attachTo(node1);
        ViewNode node16 = new ButtonNode2();
        node16.binder = new EvgBinder16();
        node16.attachTo(node1);
        ViewNode node17 = new ButtonNode2();
        node17.binder = new EvgBinder17();
        node17.attachTo(node1);
        ViewNode node18 = new ButtonNode2();
        node18.binder = new EvgBinder18();
        node18.attachTo(node1);
        ViewNode node19 = new ButtonNode2();
        node19.binder = new EvgBinder19();
        node19.attachTo(node1);
        ViewNode node20 = new ButtonNode2();
        node20.binder = new EvgBinder20();
        node20.attachTo(node1);
        ViewNode node21 = new ButtonNode2();
        node21.binder = new EvgBinder21();
        node21.attachTo(node1);
        ViewNode node22 = new ButtonNode2();
        node22.binder = new EvgBinder22();
        node22.attachTo(node1);
        ViewNode node23 = new ButtonNode2();
        node23.binder = new EvgBinder23();
        node23.attachTo(node1);
        ViewNode node24 = new ButtonNode2();
        node24.binder = new EvgBinder24();
        node24.attachTo(node1);
        ViewNode node25 = new ButtonNode2();
        node25.binder = new EvgBinder25();
        node25.attachTo(node1);
        ViewNode node26 = new ButtonNode2();
        node26.binder = new EvgBinder26();
        node26.attachTo(node1);
        ViewNode node27 = new ButtonNode2();
        node27.binder = new EvgBinder27();
        node27.attachTo(node1);
        ViewNode node28 = new ButtonNode2();
        node28.binder = new EvgBinder28();
        node28.attachTo(node1);
        ViewNode node29 = new ButtonNode2();
        node29.binder = new EvgBinder29();
        node29.attachTo(node1);
        ViewNode node30 = new ButtonNode2();
        node30.binder = new EvgBinder30();
        node30.attachTo(node1);
        ViewNode node31 = new ButtonNode2();
        node31.binder = new EvgBinder31();
        node31.attachTo(node1);
        ViewNode node32 = new ButtonNode2();
        node32.binder = new EvgBinder32();
        node32.attachTo(node1);
        ViewNode node33 = new ButtonNode2();
        node33.binder = new EvgBinder33();
        node33.attachTo(node1);
        ViewNode node34 = new ButtonNode2();
        node34.binder = new EvgBinder34();
        node34.attachTo(node1);
        // node35 ends the button run as the 34th child of the root, and node36 follows as the only
        // text node.
        ViewNode node35 = new LayoutNodeKindH();
        node35.binder = new EvgBinder35();
        node35.attachTo(node1);
        ViewNode node36 = new TextNode();
        node36.binder = new EvgBinder36();
        node36.attachTo(node1);
        // node37 is one more ButtonNode2, placed after the text node rather than in the earlier
        // run.
        ViewNode node37 = new ButtonNode2();
        node37.binder = new EvgBinder37();
        node37.attachTo(node1);
        // node38 is the root's 37th and final child. Nodes added after this line would follow it
        // among the root's children.
        ViewNode node38 = new EvgNode1();
        node38.binder = new EvgBinder38();
        node38.attachTo(node1);
        // The context passed in is handed to the spec unchanged, alongside the resource id and the
        // root.
        return new LayoutSpec(R.layout.evg, node1, context);
    }
}
