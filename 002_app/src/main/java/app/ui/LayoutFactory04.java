/*
 * Builds a three-level tree for R.layout.fa7: the ButtonNode2 root holds a StackNode and a
 * LayoutNodeKindH, the stack holds a LayoutNodeKindN and a GroupNode, and that group holds a
 * ButtonNode2 and a ButtonNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory04 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ButtonNode2();
        n0.renderer = new ComposerRootStyle();

        Node c0 = new StackNode();
        c0.renderer = new StackRenderer();
        c0.attachTo(n0);

        Node c1 = new LayoutNodeKindN();
        c1.renderer = new KindNRenderer();
        c1.attachTo(c0);

        Node c2 = new GroupNode();
        c2.renderer = new GroupRenderer2();
        c2.attachTo(c0);

        Node c3 = new ButtonNode2();
        c3.renderer = new ButtonNode2Renderer();
        c3.attachTo(c2);

        Node c4 = new ButtonNode();
        c4.renderer = new ButtonNodeRenderer2();
        c4.attachTo(c2);

        // c5 attaches back to the root n0, two levels above the nodes just before it.
        Node c5 = new LayoutNodeKindH();
        c5.renderer = new KindHRenderer2();
        c5.attachTo(n0);

        return new LayoutSpec(R.layout.fa7, n0, c);
    }
}
