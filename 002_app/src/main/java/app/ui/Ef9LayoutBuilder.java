/*
 * Builds the R.layout.ef9 spec from a GroupNode root styled by ComposerRootStyle, with a FrameNode
 * and two TextNodes linked directly to it in creation order.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Ef9LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode(); n0.handler = new ComposerRootStyle();
        ViewNode n1 = new FrameNode(); n1.handler = new LayerHandler59();
            n1.addChild(n0);
        ViewNode n2 = new TextNode(); n2.handler = new LayerHandler60();
            n2.addChild(n0);
        ViewNode n3 = new TextNode(); n3.handler = new LayerHandler61();
            n3.addChild(n0);
        return new LayoutSpec(R.layout.ef9, n0, ctx);
    }
}
