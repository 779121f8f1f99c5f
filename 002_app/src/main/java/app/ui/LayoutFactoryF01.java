/*
 * Pairs the f01 layout resource with a fresh single ComposerNode2 root and its binder on every
 * call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.f01 */
public final class LayoutFactoryF01 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new ComposerNode2();
        node0.binder = new F01RootBinder();
        return new LayoutSpec(R.layout.f01, node0, context);
    }
}
