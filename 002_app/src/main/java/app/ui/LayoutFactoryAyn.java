/*
 * Pairs the ayn layout resource with a fresh single GroupNode root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.ayn */
public final class LayoutFactoryAyn implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new AynRootBinder();
        return new LayoutSpec(R.layout.ayn, node0, context);
    }
}
