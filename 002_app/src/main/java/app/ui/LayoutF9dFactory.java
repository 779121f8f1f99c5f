/*
 * Builds a one-node spec for layout f9d: a lone SimpleNode root, bound with the shared RootBinder
 * and wrapped with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: f9d
public final class LayoutF9dFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new SimpleNode();
        n0.binder = new RootBinder();
        return new LayoutSpec(R.layout.f9d, n0, ctx);
    }
}
