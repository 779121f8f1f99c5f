/*
 * Builds the node tree for layout ild, the same shape as cxz: a ButtonNode2 root holding a
 * ButtonNode and a TextNode. Here the root uses the shared RootBinder, while each child has its
 * own binder.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: ild
public final class LayoutIldFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ButtonNode2();
        n0.binder = new RootBinder();
        ViewNode n1 = new ButtonNode();
        n1.binder = new IldBinder1();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new IldBinder2();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.ild, n0, ctx);
    }
}
