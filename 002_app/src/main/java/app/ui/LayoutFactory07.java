/*
 * Builds a two-level tree for R.layout.dl5 under a GroupNode root: two TextNode children sit
 * between two LayoutNodeKindH children, all attached directly to the root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory07 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new GroupNode();
        n0.renderer = new GroupRenderer4();
        // The root's styleId comes from R.style, whereas the as9 factory uses an R.attr reference.
        n0.styleId = R.style.xy;

        Node c0 = new LayoutNodeKindH();
        c0.renderer = new KindHRenderer4();
        c0.attachTo(n0);

        Node c1 = new TextNode();
        c1.renderer = new TextRenderer6();
        c1.attachTo(n0);

        Node c2 = new TextNode();
        c2.renderer = new TextRenderer7();
        c2.attachTo(n0);

        Node c3 = new LayoutNodeKindH();
        c3.renderer = new KindHRenderer5();
        c3.attachTo(n0);

        return new LayoutSpec(R.layout.dl5, n0, c);
    }
}
