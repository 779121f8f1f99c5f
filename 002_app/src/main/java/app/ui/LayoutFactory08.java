/*
 * Builds a three-level tree for R.layout.atb: the ContainerNode root holds a TextNode and a
 * GroupNode, and that GroupNode in turn holds a FrameNode, a TextNode and an ImageNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory08 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ContainerNode();
        n0.renderer = new ContainerRenderer4();

        Node c0 = new TextNode();
        c0.renderer = new TextRenderer8();
        c0.attachTo(n0);

        Node c1 = new GroupNode();
        c1.renderer = new GroupRenderer5();
        c1.attachTo(n0);

        // From here on the nodes attach to c1, so they are nested inside the group.
        Node c2 = new FrameNode();
        c2.renderer = new FrameRenderer2();
        c2.attachTo(c1);

        Node c3 = new TextNode();
        c3.renderer = new TextRenderer9();
        c3.attachTo(c1);

        Node c4 = new ImageNode();
        c4.renderer = new ImageRenderer();
        c4.attachTo(c1);

        return new LayoutSpec(R.layout.atb, n0, c);
    }
}
