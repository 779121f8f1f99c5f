/*
 * Returns a LayoutSpec pairing layout ila with a lone ImageNode root whose viewHandler is a new
 * ViewHandler16.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider16 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ImageNode();
        
        root.viewHandler = new ViewHandler16();
        
        return new LayoutSpec(R.layout.ila, root, context);
    }
}
