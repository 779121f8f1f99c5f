/*
 * Builds the node tree for layout iju: a StackNode root holding a TextNode and then a ButtonNode.
 * Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: iju
public final class LayoutIjuFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new StackNode();
        n0.binder = new IjuBinder1();
        ViewNode n1 = new TextNode();
        n1.binder = new IjuBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new ButtonNode();
        n2.binder = new IjuBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.iju, n0, ctx);
    }
}
