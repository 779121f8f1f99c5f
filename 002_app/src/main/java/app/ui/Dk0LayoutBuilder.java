/*
 * Builds the R.layout.dk0 spec from a GroupNode root n0 and two nodes, a RecyclerBinder and a
 * TextNode, that both link directly to n0 through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Dk0LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode(); n0.handler = new LayerHandler12();
        ViewNode n1 = new RecyclerBinder(); n1.handler = new LayerHandler13();
            n1.addChild(n0);
        ViewNode n2 = new TextNode(); n2.handler = new LayerHandler14();
            n2.addChild(n0);
        return new LayoutSpec(R.layout.dk0, n0, ctx);
    }
}
