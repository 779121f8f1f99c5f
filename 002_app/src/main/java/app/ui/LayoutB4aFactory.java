/*
 * Builds the node tree for layout b4a: a ContainerNode root holding a TextNode and then a
 * LayoutNodeKindN. Each node gets its own binder, and the root is returned with ctx in a
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: b4a
public final class LayoutB4aFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new B4aBinder1();
        ViewNode n1 = new TextNode();
        n1.binder = new B4aBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new LayoutNodeKindN();
        n2.binder = new B4aBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.b4a, n0, ctx);
    }
}
