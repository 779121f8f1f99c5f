/*
 * Builds a new two-level node tree on every create call: a ContainerNode root with four direct
 * children, each given its own renderer before it is attached, then packs root, R.layout.bhq and
 * the context into a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory01 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ContainerNode();
        n0.renderer = new ContainerRenderer();

        Node c0 = new ButtonViewNode();
        c0.renderer = new ButtonViewRenderer();
        c0.attachTo(n0);

        Node c1 = new TextNode();
        c1.renderer = new TextRenderer();
        c1.attachTo(n0);

        Node c2 = new TextNode();
        c2.renderer = new TextRenderer2();
        c2.attachTo(n0);

        Node c3 = new LayoutNodeKindI();
        c3.renderer = new KindIRenderer();
        c3.attachTo(n0);

        return new LayoutSpec(R.layout.bhq, n0, c);
    }
}
