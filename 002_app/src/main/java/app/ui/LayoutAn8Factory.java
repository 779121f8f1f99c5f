/*
 * Builds the node tree for layout an8: a ContainerNode root with a FrameNode and a TextNode as
 * children. Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: an8
public final class LayoutAn8Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new An8Binder1();
        ViewNode n1 = new FrameNode();
        n1.binder = new An8Binder2();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new An8Binder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.an8, n0, ctx);
    }
}
