/*
 * Builds the R.layout.evk spec from a ContainerNode root and four nodes linked straight to it.
 * n1's handler is ChooseMusicOptimizeData, whose getData returns a fixed byte array, and n3 is a
 * NamedLayoutNodeA for R.layout.iig.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class EvkLayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode(); n0.handler = new LayerHandler43();
        ViewNode n1 = new ImageNode(); n1.handler = new ChooseMusicOptimizeData();
            n1.addChild(n0);
        ViewNode n2 = new TextNode(); n2.handler = new ConstantByteBlockTwo();
            n2.addChild(n0);
        ViewNode n3 = new NamedLayoutNodeA(R.layout.iig, "video_edit_choose_music_optimize", ctx); n3.handler = new LayerHandler42();
            n3.addChild(n0);
        ViewNode n4 = new GroupNode(); n4.handler = new LayerHandler45();
            n4.addChild(n0);
        return new LayoutSpec(R.layout.evk, n0, ctx);
    }
}
