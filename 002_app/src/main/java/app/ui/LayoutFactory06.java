/*
 * Builds a two-level tree for R.layout.as9: a ContainerNode root with four direct children, each
 * with its own renderer.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory06 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ContainerNode();
        n0.renderer = new ContainerRenderer3();
        // Only the root gets a styleId here, and it is set from an R.attr reference rather than an
        // R.style resource.
        n0.styleId = R.attr.yx;

        Node c0 = new ButtonNode();
        c0.renderer = new ButtonNodeRenderer4();
        c0.attachTo(n0);

        Node c1 = new IconNode();
        c1.renderer = new IconRenderer();
        c1.attachTo(n0);

        Node c2 = new FrameNode();
        c2.renderer = new FrameRenderer();
        c2.attachTo(n0);

        Node c3 = new TitleNode();
        c3.renderer = new TitleRenderer();
        c3.attachTo(n0);

        return new LayoutSpec(R.layout.as9, n0, c);
    }
}
