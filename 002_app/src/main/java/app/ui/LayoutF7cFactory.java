/*
 * Builds the node tree for layout f7c: a GroupNode root bound with HeaderTextBinder, the same
 * binder class av2 uses, holding a single TextNode child.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: f7c
public final class LayoutF7cFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new HeaderTextBinder();
        ViewNode n1 = new TextNode();
        n1.binder = new F7cBinder1();
        n1.attachTo(n0);
        return new LayoutSpec(R.layout.f7c, n0, ctx);
    }
}
