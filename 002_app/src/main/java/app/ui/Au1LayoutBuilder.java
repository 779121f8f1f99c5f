/*
 * Builds the R.layout.au1 spec from two nodes: a ButtonNode2 root styled by ComposerRootStyle and
 * a ViewNodeK linked to it through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Au1LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ButtonNode2(); n0.handler = new ComposerRootStyle();
        ViewNode n1 = new ViewNodeK(); n1.handler = new LayerHandler21();
            n1.addChild(n0);
        return new LayoutSpec(R.layout.au1, n0, ctx);
    }
}
