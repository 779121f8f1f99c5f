/*
 * Builds a three-level tree for R.layout.f7r: the ButtonNode2 root holds a StackNode and a
 * LayoutNodeKindH, the stack holds a LayoutNodeKindN and a GroupNode, and the group holds three
 * leaves, a TextNode, a ButtonViewNode and a ButtonNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory05 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new ButtonNode2();
        n0.renderer = new ButtonNode2Renderer2();

        Node c0 = new StackNode();
        c0.renderer = new StackRenderer2();
        c0.attachTo(n0);

        Node c1 = new LayoutNodeKindN();
        c1.renderer = new KindNRenderer2();
        c1.attachTo(c0);

        Node c2 = new GroupNode();
        c2.renderer = new GroupRenderer3();
        c2.attachTo(c0);

        Node c3 = new TextNode();
        c3.renderer = new TextRenderer5();
        c3.attachTo(c2);

        Node c4 = new ButtonViewNode();
        c4.renderer = new ButtonViewRenderer2();
        c4.attachTo(c2);

        Node c5 = new ButtonNode();
        c5.renderer = new ButtonNodeRenderer3();
        c5.attachTo(c2);

        // c6 goes back to the root, so it is a sibling of the stack and not of the group's leaves.
        Node c6 = new LayoutNodeKindH();
        c6.renderer = new KindHRenderer3();
        c6.attachTo(n0);

        return new LayoutSpec(R.layout.f7r, n0, c);
    }
}
