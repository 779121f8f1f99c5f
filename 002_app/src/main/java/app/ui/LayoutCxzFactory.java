/*
 * Builds the node tree for layout cxz: a ButtonNode2 root holding a ButtonNode and then a
 * TextNode. Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: cxz
public final class LayoutCxzFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ButtonNode2();
        n0.binder = new CxzBinder1();
        ViewNode n1 = new ButtonNode();
        n1.binder = new CxzBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new CxzBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.cxz, n0, ctx);
    }
}
