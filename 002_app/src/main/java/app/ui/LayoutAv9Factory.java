/*
 * Builds the node tree for layout av9: a GroupNode root holding a TextNode and then a FrameNode.
 * Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: av9
public final class LayoutAv9Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new Av9Binder1();
        ViewNode n1 = new TextNode();
        n1.binder = new Av9Binder2();
        n1.attachTo(n0);
        ViewNode n2 = new FrameNode();
        n2.binder = new Av9Binder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.av9, n0, ctx);
    }
}
