/*
 * Builds the node tree for layout av2: a GroupNode root bound with HeaderTextBinder, the same
 * binder class the f7c root uses. The root holds a ChipNode and two TextNodes, each with its own
 * binder, and is wrapped with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: av2
public final class LayoutAv2Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new HeaderTextBinder();
        ViewNode n1 = new ChipNode();
        n1.binder = new Av2Binder1();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new Av2Binder2();
        n2.attachTo(n0);
        ViewNode n3 = new TextNode();
        n3.binder = new Av2Binder3();
        n3.attachTo(n0);
        return new LayoutSpec(R.layout.av2, n0, ctx);
    }
}
