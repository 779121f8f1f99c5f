/*
 * Builds a tree for R.layout.w3: the ButtonNode2 root holds a TabNode4, a DividerNode and a
 * ButtonNode2, and only that inner ButtonNode2 has a child, an ImageNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory10 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ButtonNode2();
        n0.renderer = new RootBinder();

        Node c0 = new TabNode4();
        c0.renderer = new TabRenderer3();
        c0.attachTo(n0);

        Node c1 = new DividerNode();
        c1.renderer = new DividerRenderer();
        c1.attachTo(n0);

        Node c2 = new ButtonNode2();
        c2.renderer = new ButtonNode2Renderer3();
        c2.attachTo(n0);

        // ImageRenderer2 is the one renderer that differs from the w4 factory's tree.
        Node c3 = new ImageNode();
        c3.renderer = new ImageRenderer2();
        c3.attachTo(c2);

        return new LayoutSpec(R.layout.w3, n0, c);
    }
}
