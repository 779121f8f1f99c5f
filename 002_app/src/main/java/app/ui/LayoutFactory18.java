/*
 * Builds a layout for R.layout.dky on a NodeTree, with fifteen nodes at the top level and eighteen
 * created in all. Only two nodes have children: the ButtonNode2 c1 holds one ItemNode, and the
 * ButtonNode2 c4 holds a ButtonNode2 and an OverlayNode. Every node gets a new renderer instance,
 * so each create call yields a separate tree that shares no node or renderer object with earlier
 * calls.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory18 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        NodeTree tree = new NodeTree();

        // n0 is attached to the tree as a sibling of the later nodes, not used as their parent.
        Node n0 = new ContactHeaderViewFactory();
        n0.renderer = new ContactHeaderRenderer4();
        n0.attachTo(tree);

        Node c0 = new LayoutNodeKindH();
        c0.renderer = new KindHRenderer8();
        c0.attachTo(tree);

        Node c1 = new ButtonNode2();
        c1.renderer = new ButtonNode2Renderer11();
        c1.attachTo(tree);

        Node c2 = new ItemNode();
        c2.renderer = new ItemRenderer6();
        c2.attachTo(c1);

        Node c3 = new ItemNode();
        c3.renderer = new ItemRenderer7();
        c3.attachTo(tree);

        Node c4 = new ButtonNode2();
        c4.renderer = new ButtonNode2Renderer12();
        c4.attachTo(tree);

        Node c5 = new ButtonNode2();
        c5.renderer = new ButtonNode2Renderer13();
        c5.attachTo(c4);

        Node c6 = new OverlayNode();
        c6.renderer = new OverlayRenderer2();
        c6.attachTo(c4);

        Node c7 = new ButtonNode2();
        c7.renderer = new ButtonNode2Renderer14();
        c7.attachTo(tree);

        Node c8 = new ContactHeaderViewFactory();
        c8.renderer = new ContactHeaderRenderer5();
        c8.attachTo(tree);

        Node c9 = new ButtonNode();
        c9.renderer = new ButtonNodeRenderer6();
        c9.attachTo(tree);

        Node c10 = new ContactHeaderViewFactory();
        c10.renderer = new ContactHeaderRenderer6();
        c10.attachTo(tree);

        // ItemRenderer4 is the same renderer class that the dlt factory uses for one of its
        // top-level items.
        Node c11 = new ItemNode();
        c11.renderer = new ItemRenderer4();
        c11.attachTo(tree);

        Node c12 = new LayoutNodeKindH();
        c12.renderer = new KindHRenderer9();
        c12.attachTo(tree);

        Node c13 = new ButtonNode();
        c13.renderer = new ButtonNodeRenderer7();
        c13.attachTo(tree);

        Node c14 = new ButtonNode();
        c14.renderer = new ButtonNodeRenderer8();
        c14.attachTo(tree);

        // c15 is a ListNode, but the ItemNode c16 after it attaches to the tree, not to the list.
        Node c15 = new ListNode();
        c15.renderer = new ListRenderer2();
        c15.attachTo(tree);

        Node c16 = new ItemNode();
        c16.renderer = new ItemRenderer8();
        c16.attachTo(tree);

        return new LayoutSpec(R.layout.dky, tree, c);
    }
}
