/*
 * Pairs the e43 layout resource with a fresh single PanelNode root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.e43 */
public final class LayoutFactoryE43 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new PanelNode();
        node0.binder = new E43RootBinder();
        return new LayoutSpec(R.layout.e43, node0, context);
    }
}
