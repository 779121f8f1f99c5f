/*
 * Returns a LayoutSpec pairing layout g3l with a lone ButtonNode root whose viewHandler is a new
 * ViewHandler38.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider23 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ButtonNode();
        
        root.viewHandler = new ViewHandler38();
        
        return new LayoutSpec(R.layout.g3l, root, context);
    }
}
