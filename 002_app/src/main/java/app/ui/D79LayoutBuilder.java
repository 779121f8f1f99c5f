/*
 * Builds the R.layout.d79 spec as a three-level tree under a GroupNode root. n1 and n2 link to n0,
 * n3 and n4 link to n2, and the two MeterNodes n5 and n6 link to n4.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class D79LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode(); n0.handler = new LayerHandler26();
        // Unlike the other nodes, which take no arguments, n1 is given a second layout id,
        // R.layout.dd4, along with its name string and ctx.
        ViewNode n1 = new NamedLayoutNodeA(R.layout.dd4, "layout_sticker_normal_name_info", ctx); n1.handler = new LayerHandler29();
            n1.addChild(n0);
        ViewNode n2 = new GroupNode(); n2.handler = new LayerHandler31();
            n2.addChild(n0);
        ViewNode n3 = new LayoutNodeKindF(); n3.handler = new LayerHandler30();
            n3.addChild(n2);
        ViewNode n4 = new GroupNode(); n4.handler = new LayerHandler32();
            n4.addChild(n2);
        ViewNode n5 = new MeterNode(); n5.handler = new LayerHandler33();
            n5.addChild(n4);
        ViewNode n6 = new MeterNode(); n6.handler = new LayerHandler34();
            n6.addChild(n4);
        return new LayoutSpec(R.layout.d79, n0, ctx);
    }
}
