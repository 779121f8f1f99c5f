/*
 * Pairs the f8r layout resource with a fresh single ButtonNode2 root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.f8r */
public final class LayoutFactoryF8r implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ButtonNode2();
        node0.binder = new F8rRootBinder();
        return new LayoutSpec(R.layout.f8r, node0, context);
    }
}
