/*
 * Builds a layout for R.layout.dlt on a NodeTree instead of a root Node, so eleven nodes attach at
 * the top level. Only two of them have children: the ButtonNode2 c1 holds one ItemNode, and the
 * ButtonNode2 c4 holds a ButtonNode2 and an OverlayNode. Fourteen nodes are created in all, each
 * with a new renderer.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory16 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        NodeTree tree = new NodeTree();

        // Despite its name, n0 is not a parent here; it attaches to the tree just like the nodes
        // after it.
        Node n0 = new ContactHeaderViewFactory();
        n0.renderer = new ContactHeaderRenderer();
        n0.attachTo(tree);

        Node c0 = new LayoutNodeKindH();
        c0.renderer = new KindHRenderer7();
        c0.attachTo(tree);

        Node c1 = new ButtonNode2();
        c1.renderer = new ButtonNode2Renderer7();
        c1.attachTo(tree);

        Node c2 = new ItemNode();
        c2.renderer = new ItemNodeRenderer();
        c2.attachTo(c1);

        Node c3 = new ItemNode();
        c3.renderer = new ItemRenderer2();
        c3.attachTo(tree);

        Node c4 = new ButtonNode2();
        c4.renderer = new ButtonNode2Renderer8();
        c4.attachTo(tree);

        Node c5 = new ButtonNode2();
        c5.renderer = new ButtonNode2Renderer9();
        c5.attachTo(c4);

        Node c6 = new OverlayNode();
        c6.renderer = new OverlayRenderer();
        c6.attachTo(c4);

        Node c7 = new ContactHeaderViewFactory();
        c7.renderer = new ContactHeaderRenderer2();
        c7.attachTo(tree);

        Node c8 = new ButtonNode();
        c8.renderer = new ButtonNodeRenderer5();
        c8.attachTo(tree);

        Node c9 = new ListNode();
        c9.renderer = new ListRenderer();
        c9.attachTo(tree);

        // These three ItemNodes attach to the tree, so they are siblings of the ListNode c9 rather
        // than entries inside it.
        Node c10 = new ItemNode();
        c10.renderer = new ItemRenderer3();
        c10.attachTo(tree);

        Node c11 = new ItemNode();
        c11.renderer = new ItemRenderer4();
        c11.attachTo(tree);

        Node c12 = new ItemNode();
        c12.renderer = new ItemRenderer5();
        c12.attachTo(tree);

        return new LayoutSpec(R.layout.dlt, tree, c);
    }
}
