/*
 * Builds the R.layout.dgr spec in the same shape as Dl6LayoutBuilder: a ButtonNode2 root with a
 * new LayerHandler36, plus three NamedLayoutNodeA nodes linked to it. Each of those nodes has its
 * own layout id, name string and handler.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DgrLayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ButtonNode2(); n0.handler = new LayerHandler36();
        ViewNode n1 = new NamedLayoutNodeA(R.layout.dky, "live_preview_bottom_control_play_layer_with_stub", ctx); n1.handler = new LayerHandler41();
            n1.addChild(n0);
        ViewNode n2 = new NamedLayoutNodeA(R.layout.dl7, "live_preview_center_interact_layer", ctx); n2.handler = new LivePreviewCenterInteractHandler();
            n2.addChild(n0);
        ViewNode n3 = new NamedLayoutNodeA(R.layout.dlx, "live_preview_top_mask_layer", ctx); n3.handler = new LayerHandler40();
            n3.addChild(n0);
        return new LayoutSpec(R.layout.dgr, n0, ctx);
    }
}
