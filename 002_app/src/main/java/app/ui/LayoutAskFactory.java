/*
 * Builds the node tree for layout ask: a GroupNode root holding an ImageNode and then a TextNode.
 * Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: ask
public final class LayoutAskFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new AskBinder1();
        ViewNode n1 = new ImageNode();
        n1.binder = new AskBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new AskBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.ask, n0, ctx);
    }
}
