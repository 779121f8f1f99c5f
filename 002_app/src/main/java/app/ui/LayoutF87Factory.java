/*
 * Builds the node tree for layout f87: a ContainerNode root bound with the shared RootBinder,
 * holding a single TextNode child with its own binder.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: f87
public final class LayoutF87Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new RootBinder();
        ViewNode n1 = new TextNode();
        n1.binder = new F87Binder1();
        n1.attachTo(n0);
        return new LayoutSpec(R.layout.f87, n0, ctx);
    }
}
