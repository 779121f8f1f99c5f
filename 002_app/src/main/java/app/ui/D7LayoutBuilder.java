/*
 * Builds the R.layout.d7_ spec from a GroupNode root and three nodes linked straight to it.
 * Handler numbers do not follow creation order: n0 gets LayerHandler25 and n3 gets LayerHandler22.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class D7LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode(); n0.handler = new LayerHandler25();
        ViewNode n1 = new LayoutNodeKindF(); n1.handler = new LayerHandler23();
            n1.addChild(n0);
        ViewNode n2 = new MeterNode(); n2.handler = new LayerHandler24();
            n2.addChild(n0);
        ViewNode n3 = new IconViewNode(); n3.handler = new LayerHandler22();
            n3.addChild(n0);
        return new LayoutSpec(R.layout.d7_, n0, ctx);
    }
}
