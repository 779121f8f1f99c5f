/*
 * Builds the node tree for layout b0i. The ContainerNode root holds, in order, two SkeletonNodes,
 * a FrameNode, a LayoutNodeKindN, a NamedLayoutNodeA made from layout b07, and a GroupNode. That
 * GroupNode in turn holds a FrameNode and a TextNode. Every node gets its own binder before the
 * root is wrapped with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: b0i
public final class LayoutB0iFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new B0iBinder1();
        ViewNode n1 = new SkeletonNode();
        n1.binder = new B0iBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new SkeletonNode();
        n2.binder = new B0iBinder3();
        n2.attachTo(n0);
        ViewNode n3 = new FrameNode();
        n3.binder = new B0iBinder4();
        n3.attachTo(n0);
        ViewNode n4 = new LayoutNodeKindN();
        n4.binder = new B0iBinder5();
        n4.attachTo(n0);
        // Same b07 resource and name as the node in b0h, but with view id sz4 and index 2 instead
        // of oek and 0.
        NamedLayoutNodeA n5 = new NamedLayoutNodeA(R.layout.b07, "commerce_sku_product_info", ctx);
        n5.viewId = R.id.sz4;
        n5.index = 2;
        n5.binder = new B0iBinder6();
        n5.attachTo(n0);
        // The last two nodes below attach to n6, so they sit one level deeper than the root's
        // other children.
        ViewNode n6 = new GroupNode();
        n6.binder = new B0iBinder7();
        n6.attachTo(n0);
        ViewNode n7 = new FrameNode();
        n7.binder = new B0iBinder8();
        n7.attachTo(n6);
        ViewNode n8 = new TextNode();
        n8.binder = new B0iBinder9();
        n8.attachTo(n6);
        return new LayoutSpec(R.layout.b0i, n0, ctx);
    }
}
