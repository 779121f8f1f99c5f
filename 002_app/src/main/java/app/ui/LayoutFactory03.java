/*
 * Builds a two-level tree for R.layout.ex1 under a ButtonNode2 root, with all twelve child nodes
 * attached directly to n0 and none nested deeper. The root and five of the children are
 * ButtonNode2 instances that differ only in their renderer classes, and two children are TabNode4
 * nodes with different renderers.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory03 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ButtonNode2();
        n0.renderer = new ButtonRenderer();

        Node c0 = new ButtonNode2();
        c0.renderer = new ButtonRenderer2();
        c0.attachTo(n0);

        Node c1 = new TabNode1();
        c1.renderer = new TabRenderer();
        c1.attachTo(n0);

        Node c2 = new TabNode4();
        c2.renderer = new TabRenderer4();
        c2.attachTo(n0);

        Node c3 = new ButtonNode2();
        c3.renderer = new ButtonRenderer3();
        c3.attachTo(n0);

        Node c4 = new LayoutNodeKindH();
        c4.renderer = new KindHRenderer();
        c4.attachTo(n0);

        // ViewFactory28 is assigned to a Node variable, so it has to be Node or a subtype for this
        // to compile.
        Node c5 = new ViewFactory28();
        c5.renderer = new ViewFactory28Renderer();
        c5.attachTo(n0);

        Node c6 = new BadgeNode();
        c6.renderer = new BadgeRenderer();
        c6.attachTo(n0);

        Node c7 = new ButtonNode2();
        c7.renderer = new ButtonRenderer4();
        c7.attachTo(n0);

        Node c8 = new ButtonNode();
        c8.renderer = new ButtonNodeRenderer();
        c8.attachTo(n0);

        Node c9 = new ButtonNode2();
        c9.renderer = new ButtonRenderer5();
        c9.attachTo(n0);

        Node c10 = new ButtonNode2();
        c10.renderer = new ButtonRenderer6();
        c10.attachTo(n0);

        Node c11 = new TabNode4();
        c11.renderer = new TabRenderer2();
        c11.attachTo(n0);

        // The context c is never read while the tree is built; it only passes through to the
        // LayoutSpec constructor.
        return new LayoutSpec(R.layout.ex1, n0, c);
    }
}
