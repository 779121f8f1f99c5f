/*
 * Builds the node tree for layout b0h: a GroupNode root holding a FrameNode and a
 * NamedLayoutNodeA. Each node is bound, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: b0h
public final class LayoutB0hFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new B0hBinder1();
        ViewNode n1 = new FrameNode();
        n1.binder = new B0hBinder2();
        n1.attachTo(n0);
        // This child is built from the separate layout b07 together with a name and ctx, then
        // given view id oek and index 0. The b0i factory builds the same b07 node with a different
        // id and index 2.
        NamedLayoutNodeA n2 = new NamedLayoutNodeA(R.layout.b07, "commerce_sku_product_info", ctx);
        n2.viewId = R.id.oek;
        n2.index = 0;
        n2.binder = new B0hBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.b0h, n0, ctx);
    }
}
