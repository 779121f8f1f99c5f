/*
 * Builds a three-level tree for R.layout.bhr: the ContainerNode root holds a single GroupNode, and
 * the TextNode and both LayoutNodeKindI nodes attach to that group rather than to the root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory02 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ContainerNode();
        n0.renderer = new ContainerRenderer2();

        Node c0 = new GroupNode();
        c0.renderer = new GroupRenderer();
        c0.attachTo(n0);

        Node c1 = new TextNode();
        c1.renderer = new TextRenderer3();
        c1.attachTo(c0);

        Node c2 = new LayoutNodeKindI();
        c2.renderer = new KindIRenderer2();
        c2.attachTo(c0);

        Node c3 = new LayoutNodeKindI();
        c3.renderer = new KindIRenderer3();
        c3.attachTo(c0);

        return new LayoutSpec(R.layout.bhr, n0, c);
    }
}
