/*
 * Pairs the br9 layout resource with a fresh single ButtonNode2 root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.br9 */
public final class LayoutFactoryBr9 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ButtonNode2();
        node0.binder = new Br9RootBinder();
        return new LayoutSpec(R.layout.br9, node0, context);
    }
}
