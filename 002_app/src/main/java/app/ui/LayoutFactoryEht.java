/*
 * Pairs the eht layout resource with a fresh single ImageNode root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.eht */
public final class LayoutFactoryEht implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ImageNode();
        node0.binder = new EhtRootBinder();
        return new LayoutSpec(R.layout.eht, node0, context);
    }
}
