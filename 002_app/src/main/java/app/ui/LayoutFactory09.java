/*
 * Builds a tree for R.layout.as4 under a ContainerNode root with six direct children, where only
 * the ScrollNode c3 has children of its own, two TextNodes. Six of the eight child nodes are
 * TextNodes, each with a distinct renderer class.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory09 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ContainerNode();
        n0.renderer = new ContainerRenderer5();

        Node c0 = new FrameNode();
        c0.renderer = new FrameRenderer3();
        c0.attachTo(n0);

        Node c1 = new TextNode();
        c1.renderer = new TextRenderer10();
        c1.attachTo(n0);

        Node c2 = new TextNode();
        c2.renderer = new TextRenderer11();
        c2.attachTo(n0);

        Node c3 = new ScrollNode();
        c3.renderer = new ScrollRenderer();
        c3.attachTo(n0);

        Node c4 = new TextNode();
        c4.renderer = new TextRenderer12();
        c4.attachTo(c3);

        Node c5 = new TextNode();
        c5.renderer = new TextRenderer13();
        c5.attachTo(c3);

        // c6 and c7 attach to the root again, which makes them siblings of the ScrollNode rather
        // than its children.
        Node c6 = new TextNode();
        c6.renderer = new TextRenderer14();
        c6.attachTo(n0);

        Node c7 = new TextNode();
        c7.renderer = new TextRenderer15();
        c7.attachTo(n0);

        return new LayoutSpec(R.layout.as4, n0, c);
    }
}
