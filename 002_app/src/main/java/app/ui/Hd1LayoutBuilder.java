/*
 * Builds the node graph for R.layout.hd1 from ten nodes, each given a fresh handler instance, and
 * hands the root n0 with ctx to LayoutSpec. Every node after n0 calls addChild exactly once with a
 * node created earlier, so the links form a tree rooted at n0.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Hd1LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ButtonNode2(); n0.handler = new LayerHandler1();
        ViewNode n1 = new GroupNode(); n1.handler = new LayerHandler2();
            n1.addChild(n0);
        ViewNode n2 = new RecyclerBinder(); n2.handler = new LayerHandler3();
            n2.addChild(n1);
        ViewNode n3 = new ButtonNode(); n3.handler = new LayerHandler4();
            n3.addChild(n1);
        ViewNode n4 = new ToolbarBinder2(); n4.handler = new BinaryPayloadSecond();
            n4.addChild(n1);
        ViewNode n5 = new ButtonNode(); n5.handler = new LayerHandler6();
            n5.addChild(n0);
        ViewNode n6 = new RecyclerBinder(); n6.handler = new LayerHandler7();
            n6.addChild(n0);
        ViewNode n7 = new AvatarTextNode(); n7.handler = new LayerHandler8();
            n7.addChild(n0);
        ViewNode n8 = new ButtonNode2(); n8.handler = new LayerHandler9();
            n8.addChild(n0);
        // n9 is the only node linked to n8. n2 to n4 link to n1, and all other nodes link straight
        // to n0.
        ViewNode n9 = new ButtonViewNode(); n9.handler = new LayerHandler10();
            n9.addChild(n8);
        return new LayoutSpec(R.layout.hd1, n0, ctx);
    }
}
