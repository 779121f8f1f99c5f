/*
 * Builds a two-level tree for R.layout.fyu: a ButtonNode2 root with two ButtonNode2 children and a
 * LayoutNodeKindH, all attached directly to the root and each given its own renderer class.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory14 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ButtonNode2();
        n0.renderer = new ButtonNode2Renderer4();

        Node c0 = new ButtonNode2();
        c0.renderer = new ButtonNode2Renderer5();
        c0.attachTo(n0);

        Node c1 = new ButtonNode2();
        c1.renderer = new ButtonNode2Renderer6();
        c1.attachTo(n0);

        Node c2 = new LayoutNodeKindH();
        c2.renderer = new KindHRenderer6();
        c2.attachTo(n0);

        return new LayoutSpec(R.layout.fyu, n0, c);
    }
}
