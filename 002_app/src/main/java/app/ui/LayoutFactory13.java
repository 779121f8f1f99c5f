/*
 * Builds the aqk factory's tree for R.layout.apa with the same root, nested groups and inner
 * TextNodes, plus an extra ImageNode in the outer group and a different renderer on the top-level
 * TextNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory13 implements LayoutFactory {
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

        // c4 attaches to c0, the outer group, so it sits beside the inner group c1 and not inside
        // it.
        Node c4 = new ImageNode();
        c4.renderer = new ImageRenderer4();
        c4.attachTo(c0);

        Node c5 = new TextNode();
        c5.renderer = new TextRenderer19();
        c5.attachTo(n0);

        return new LayoutSpec(R.layout.apa, n0, c);
    }
}
