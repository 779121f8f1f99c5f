/*
 * Builds the R.layout.aul spec from a ContainerNode root styled by ComposerRootStyle and three
 * nodes, a TextNode, an ImageNode and another TextNode, linked directly to it in that order.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AulLayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode(); n0.handler = new ComposerRootStyle();
        ViewNode n1 = new TextNode(); n1.handler = new LayerHandler52();
            n1.addChild(n0);
        ViewNode n2 = new ImageNode(); n2.handler = new LayerHandler53();
            n2.addChild(n0);
        ViewNode n3 = new TextNode(); n3.handler = new LayerHandler54();
            n3.addChild(n0);
        return new LayoutSpec(R.layout.aul, n0, ctx);
    }
}
