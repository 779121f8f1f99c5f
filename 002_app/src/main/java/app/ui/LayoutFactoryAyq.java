/*
 * Pairs the ayq layout resource with a fresh single GroupNode root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.ayq */
public final class LayoutFactoryAyq implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new AyqRootBinder();
        return new LayoutSpec(R.layout.ayq, node0, context);
    }
}
