/*
 * Builds the node tree for layout f4m: a GroupNode root bound with BackgroundStyle2, holding a
 * ButtonNode2, a ToolbarNode and a ButtonNode. The ButtonNode2 itself holds a LayoutNodeKindH, so
 * the tree is two levels deep.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: f4m
public final class LayoutF4mFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new BackgroundStyle2();
        ViewNode n1 = new ButtonNode2();
        n1.binder = new F4mBinder1();
        n1.attachTo(n0);
        ViewNode n2 = new LayoutNodeKindH();
        n2.binder = new F4mBinder2();
        // This node attaches to n1, the ButtonNode2, not to the root.
        n2.attachTo(n1);
        ViewNode n3 = new ToolbarNode();
        n3.binder = new F4mBinder3();
        n3.attachTo(n0);
        ViewNode n4 = new ButtonNode();
        n4.binder = new F4mBinder4();
        n4.attachTo(n0);
        return new LayoutSpec(R.layout.f4m, n0, ctx);
    }
}
