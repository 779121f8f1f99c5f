/*
 * Builds the node tree for layout azz: a GroupNode root holding a ButtonNode and then a TextNode.
 * Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: azz
public final class LayoutAzzFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new AzzBinder1();
        ViewNode n1 = new ButtonNode();
        n1.binder = new AzzBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new AzzBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.azz, n0, ctx);
    }
}
