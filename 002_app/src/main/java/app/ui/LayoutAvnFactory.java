/*
 * Builds the node tree for layout avn: a ContainerNode root holding a TextNode and then an
 * ImageNode. Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: avn
public final class LayoutAvnFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new AvnBinder1();
        ViewNode n1 = new TextNode();
        n1.binder = new AvnBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new ImageNode();
        n2.binder = new AvnBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.avn, n0, ctx);
    }
}
