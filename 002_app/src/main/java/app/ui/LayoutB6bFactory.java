/*
 * Builds the node tree for layout b6b. An InteractBottomLayoutFactory instance serves as the root
 * node and holds four ButtonNode2 children and a NamedLayoutNodeA made from layout b6k. Each node
 * has its own binder, and the root is wrapped with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: b6b
public final class LayoutB6bFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new InteractBottomLayoutFactory();
        n0.binder = new B6bBinder1();
        ViewNode n1 = new ButtonNode2();
        n1.binder = new B6bBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new ButtonNode2();
        n2.binder = new B6bBinder3();
        n2.attachTo(n0);
        ViewNode n3 = new ButtonNode2();
        n3.binder = new B6bBinder4();
        n3.attachTo(n0);
        ViewNode n4 = new ButtonNode2();
        n4.binder = new B6bBinder5();
        n4.attachTo(n0);
        // Unlike the b07 nodes in b0h and b0i, this NamedLayoutNodeA is given no view id or index
        // before it is attached.
        ViewNode n5 = new NamedLayoutNodeA(R.layout.b6k, "common_feed_commerce_intro_area_layout", ctx);
        n5.binder = new B6bBinder6();
        n5.attachTo(n0);
        return new LayoutSpec(R.layout.b6b, n0, ctx);
    }
}
