/*
 * Returns a LayoutSpec pairing layout cxp with a lone ButtonNode2 root whose viewHandler is a new
 * ViewHandler17 instance.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider17 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ButtonNode2();
        
        root.viewHandler = new ViewHandler17();
        
        return new LayoutSpec(R.layout.cxp, root, context);
    }
}
