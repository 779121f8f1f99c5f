/*
 * Builds a three-level tree for R.layout.aqk: the ButtonNode2 root holds a GroupNode and a
 * TextNode, that group holds a second GroupNode, and the second group holds two TextNodes.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory12 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ButtonNode2();
        n0.renderer = new HeaderNode();

        Node c0 = new GroupNode();
        c0.renderer = new GroupRenderer6();
        c0.attachTo(n0);

        Node c1 = new GroupNode();
        c1.renderer = new GroupRenderer7();
        c1.attachTo(c0);

        Node c2 = new TextNode();
        c2.renderer = new TextRenderer16();
        c2.attachTo(c1);

        Node c3 = new TextNode();
        c3.renderer = new TextRenderer17();
        c3.attachTo(c1);

        // c4 attaches to the root, not to either group, so it sits beside c0 at the top level.
        Node c4 = new TextNode();
        c4.renderer = new TextRenderer18();
        c4.attachTo(n0);

        return new LayoutSpec(R.layout.aqk, n0, c);
    }
}
