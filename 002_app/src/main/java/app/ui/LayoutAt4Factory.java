/*
 * Builds the node tree for layout at4: a GroupNode root holding a FrameNode and then a TextNode.
 * Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: at4
public final class LayoutAt4Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new At4Binder1();
        ViewNode n1 = new FrameNode();
        n1.binder = new At4Binder2();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new At4Binder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.at4, n0, ctx);
    }
}
