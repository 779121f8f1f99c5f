/*
 * Builds the node tree for layout bh6: a ContainerNode root holding a TextNode and then a
 * ButtonNode. Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: bh6
public final class LayoutBh6Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new Bh6Binder1();
        ViewNode n1 = new TextNode();
        n1.binder = new Bh6Binder2();
        n1.attachTo(n0);
        ViewNode n2 = new ButtonNode();
        n2.binder = new Bh6Binder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.bh6, n0, ctx);
    }
}
