/*
 * Builds the R.layout.hd9 spec from a ContainerNode root and five nodes, all linked straight to
 * it. n3, a ViewNodeW, takes Hd9ResourceData as its handler, whose getData returns a fixed byte
 * array; every other handler is a separate class built fresh on each call.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Hd9LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode(); n0.handler = new LayerHandler56();
        ViewNode n1 = new RecyclerBinder(); n1.handler = new LayerHandler55();
            n1.addChild(n0);
        ViewNode n2 = new AvatarTextNode(); n2.handler = new LayerHandler58();
            n2.addChild(n0);
        ViewNode n3 = new ViewNodeW(); n3.handler = new Hd9ResourceData();
            n3.addChild(n0);
        ViewNode n4 = new ButtonNode(); n4.handler = new LayerHandler57();
            n4.addChild(n0);
        ViewNode n5 = new AvatarTextNode(); n5.handler = new Hd9TrailingAvatarHandler();
            n5.addChild(n0);
        return new LayoutSpec(R.layout.hd9, n0, ctx);
    }
}
