/*
 * Builds the node tree for layout b4_: a GroupNode root holding a TextNode and then an ImageNode.
 * Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: b4_
public final class LayoutB4Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new B4Binder1();
        ViewNode n1 = new TextNode();
        n1.binder = new B4Binder2();
        n1.attachTo(n0);
        ViewNode n2 = new ImageNode();
        n2.binder = new B4Binder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.b4_, n0, ctx);
    }
}
