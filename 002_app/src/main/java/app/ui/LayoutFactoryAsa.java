/*
 * Pairs the asa layout resource with a fresh single ButtonNode2 root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.asa */
public final class LayoutFactoryAsa implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ButtonNode2();
        node0.binder = new AsaRootBinder();
        return new LayoutSpec(R.layout.asa, node0, context);
    }
}
