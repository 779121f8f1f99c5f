/*
 * Pairs the fx1 layout resource with a fresh single WidgetNode root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.fx1 */
public final class LayoutFactoryFx1 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new WidgetNode();
        node0.binder = new Fx1RootBinder();
        return new LayoutSpec(R.layout.fx1, node0, context);
    }
}
