/*
 * Builds a fresh view-node tree for the e8g layout resource and hands it back wrapped in a
 * LayoutSpec. Each node gets its own newly created binder, and every node except the root is
 * attached to a parent that was created before it. The tree has 38 nodes, up to four levels deep.
 * Nothing is cached or shared between calls, so each call yields an independent tree.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryE8g implements LayoutFactory {
    /**
     * Creates every node and binder anew on each call. Since each attachTo call takes an
     * already-built parent object, a parent must be created before any of its children.
     */
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        // Root of the tree. It is never attached to anything; the LayoutSpec at the end reaches
        // the rest of the tree through it.
        ViewNode node1 = new ContainerNode();
        node1.binder = new E8gBinder1();
        // Nodes 2 to 5 are the root's first four children. Each is paired with the binder whose
        // number matches its own.
        ViewNode node2 = new E8gNode1();
        node2.binder = new E8gBinder2();
        node2.attachTo(node1);
        ViewNode node3 = new E8gNode2();
        node3.binder = new E8gBinder3();
        node3.attachTo(node1);
        ViewNode node4 = new FrameNode();
        node4.binder = new E8gBinder4();
        node4.attachTo(node1);
        ViewNode node5 = new TextNode();
        node5.binder = new E8gBinder5();
        node5.attachTo(node1);
        // node6 is the root's fifth child and a container. The three nodes after it (node7 to
        // node9) attach to node6 rather than to node1.
        ViewNode node6 = new ContainerNode();
        node6.binder = new E8gBinder6();
        node6.attachTo(node1);
        ViewNode node7 = new SkeletonNode();
        node7.binder = new E8gBinder7();
        node7.attachTo(node6);
        ViewNode node8 = new E8gNode4();
        node8.binder = new E8gBinder8();
        node8.attachTo(node6);
        ViewNode node9 = new FrameNode();
        node9.binder = new E8gBinder9();
        node9.attachTo(node6);
        // node10 is another branch under the root. Only node11 and node12 attach to it.
        ViewNode node10 = new ButtonNode2();
        node10.binder = new E8gBinder10();
        node10.attachTo(node1);
        ViewNode node11 = new E8gNode5();
        node11.binder = new E8gBinder11();
        node11.attachTo(node10);
        ViewNode node12 = new E8gNode6();
        node12.binder = new E8gBinder12();
        node12.attachTo(node10);
        // From here to node19 every node attaches straight to the root again. The four TextNodes
        // node15 to node18 use the same class but each has its own binder.
        ViewNode node13 = new TextNode();
        node13.binder = new E8gBinder13();
        node13.attachTo(node1);
        ViewNode node14 = new E8gNode7();
        node14.binder = new E8gBinder14();
        node14.attachTo(node1);
        ViewNode node15 = new TextNode();
        node15.binder = new E8gBinder15();
        node15.attachTo(node1);
        ViewNode node16 = new TextNode();
        node16.binder = new E8gBinder16();
        node16.attachTo(node1);
        ViewNode node17 = new TextNode();
        node17.binder = new E8gBinder17();
        node17.attachTo(node1);
        ViewNode node18 = new TextNode();
        node18.binder = new E8gBinder18();
        node18.attachTo(node1);
        ViewNode node19 = new E8gNode8();
        node19.binder = new E8gBinder19();
        node19.attachTo(node1);
        // node20 groups one image (node21) and one text (node22).
        ViewNode node20 = new GroupNode();
        node20.binder = new E8gBinder20();
        node20.attachTo(node1);
        ViewNode node21 = new ImageNode();
        node21.binder = new E8gBinder21();
        node21.attachTo(node20);
        ViewNode node22 = new TextNode();
        node22.binder = new E8gBinder22();
        node22.attachTo(node20);
        // node23 holds the deepest branch: node1 > node23 > node24 > node25..node29, which is four
        // levels. node30 with node31 sits beside node24 as node23's second child.
        ViewNode node23 = new ButtonNode2();
        node23.binder = new E8gBinder23();
        node23.attachTo(node1);
        ViewNode node24 = new GroupNode();
        node24.binder = new E8gBinder24();
        node24.attachTo(node23);
        ViewNode node25 = new FrameNode();
        node25.binder = new E8gBinder25();
        node25.attachTo(node24);
        ViewNode node26 = new ButtonNode();
        node26.binder = new E8gBinder26();
        node26.attachTo(node24);
        ViewNode node27 = new FrameNode();
        node27.binder = new E8gBinder27();
        node27.attachTo(node24);
        ViewNode node28 = new ButtonNode();
        node28.binder = new E8gBinder28();
        node28.attachTo(node24);
        ViewNode node29 = new FrameNode();
        node29.binder = new E8gBinder29();
        node29.attachTo(node24);
        // node30 attaches to node23, not node24, so it is a sibling of the five-child group.
        ViewNode node30 = new ContainerNode();
        node30.binder = new E8gBinder30();
        node30.attachTo(node23);
        ViewNode node31 = new TextNode();
        node31.binder = new E8gBinder31();
        node31.attachTo(node30);
        // node32 to node36 return to the root level. node33 is a group holding one image and one
        // text.
        ViewNode node32 = new ImageNode();
        node32.binder = new E8gBinder32();
        node32.attachTo(node1);
        ViewNode node33 = new GroupNode();
        node33.binder = new E8gBinder33();
        node33.attachTo(node1);
        ViewNode node34 = new ImageNode();
        node34.binder = new E8gBinder34();
        node34.attachTo(node33);
        ViewNode node35 = new TextNode();
        node35.binder = new E8gBinder35();
        node35.attachTo(node33);
        ViewNode node36 = new ImageNode();
        node36.binder = new E8gBinder36();
        node36.attachTo(node1);
        // node37 is the root's last child and wraps only the media node.
        ViewNode node37 = new GroupNode();
        node37.binder = new E8gBinder37();
        node37.attachTo(node1);
        ViewNode node38 = new MediaNode();
        node38.binder = new E8gBinder38();
        node38.attachTo(node37);
        // The resource id and the root node are paired here. A node that was never attached to
        // node1 or one of its descendants would not be reachable from this spec.
        return new LayoutSpec(R.layout.e8g, node1, context);
    }
}
