/*
 * Pairs the f1j layout resource with a fresh single TextNode root and its binder on every call.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.f1j */
public final class LayoutFactoryF1j implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new TextNode();
        node0.binder = new F1jRootBinder();
        return new LayoutSpec(R.layout.f1j, node0, context);
    }
}
