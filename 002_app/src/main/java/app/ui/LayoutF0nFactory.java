/*
 * Builds a one-node spec for layout f0n: a lone LayoutNodeKindH root, bound with the shared
 * RootBinder and wrapped with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: f0n
public final class LayoutF0nFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new LayoutNodeKindH();
        n0.binder = new RootBinder();
        return new LayoutSpec(R.layout.f0n, n0, ctx);
    }
}
