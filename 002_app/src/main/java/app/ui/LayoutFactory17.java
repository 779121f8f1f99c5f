package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory17 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        // The contact header is the root's only child.
        Node n0 = new ButtonNode2();
        n0.renderer = new ButtonNode2Renderer10();

        Node c0 = new ContactHeaderViewFactory();
        c0.renderer = new ContactHeaderRenderer3();
        c0.attachTo(n0);

        return new LayoutSpec(R.layout.cy3, n0, c);
    }
}
