/*
 * Builds a one-node spec for layout as6: a lone ButtonNode2 root, bound with the shared RootBinder
 * and wrapped with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: as6
public final class LayoutAs6Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ButtonNode2();
        n0.binder = new RootBinder();
        return new LayoutSpec(R.layout.as6, n0, ctx);
    }
}
