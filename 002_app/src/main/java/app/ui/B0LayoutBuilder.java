/*
 * Builds the R.layout.b0_ spec under a ViewNodeQ root. n1, a ContainerNode, and n3 link to the
 * root, while n2 links to n1, so n1 must be built before n2.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B0LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ViewNodeQ(); n0.handler = new LayerHandler65();
        ViewNode n1 = new ContainerNode(); n1.handler = new LayerHandler62();
            n1.addChild(n0);
        ViewNode n2 = new ButtonNode2(); n2.handler = new LayerHandler64();
            n2.addChild(n1);
        ViewNode n3 = new ButtonNode2(); n3.handler = new LayerHandler63();
            n3.addChild(n0);
        return new LayoutSpec(R.layout.b0_, n0, ctx);
    }
}
