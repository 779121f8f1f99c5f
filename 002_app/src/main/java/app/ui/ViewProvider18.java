/*
 * Returns a LayoutSpec pairing layout ddr with a lone FrameNode3 root whose viewHandler is a new
 * ViewHandler18.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider18 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new FrameNode3();
        
        root.viewHandler = new ViewHandler18();
        
        return new LayoutSpec(R.layout.ddr, root, context);
    }
}
