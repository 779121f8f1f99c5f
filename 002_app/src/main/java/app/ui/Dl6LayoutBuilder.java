/*
 * Builds the R.layout.dl6 spec from a ButtonNode2 root and three NamedLayoutNodeA nodes linked
 * directly to it, each passed its own layout id, name string and ctx. The root's handler type,
 * LayerHandler36, also appears in DgrLayoutBuilder, but each build creates its own instance.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Dl6LayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ButtonNode2(); n0.handler = new LayerHandler36();
        ViewNode n1 = new NamedLayoutNodeA(R.layout.dlt, "live_preview_play_control_layer_v2", ctx); n1.handler = new LayerHandler37();
            n1.addChild(n0);
        ViewNode n2 = new NamedLayoutNodeA(R.layout.dl8, "live_preview_center_interact_layer_v2", ctx); n2.handler = new LayerHandler38();
            n2.addChild(n0);
        ViewNode n3 = new NamedLayoutNodeA(R.layout.dly, "live_preview_top_mask_layer_v2", ctx); n3.handler = new LayerHandler39();
            n3.addChild(n0);
        return new LayoutSpec(R.layout.dl6, n0, ctx);
    }
}
