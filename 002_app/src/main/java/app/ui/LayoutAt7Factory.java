/*
 * Builds the node tree for layout at7, the same shape as at4: a GroupNode root holding a FrameNode
 * and a TextNode. Each node uses its own At7 binder, and the root is wrapped with ctx in a
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: at7
public final class LayoutAt7Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new At7Binder1();
        ViewNode n1 = new FrameNode();
        n1.binder = new At7Binder2();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new At7Binder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.at7, n0, ctx);
    }
}
