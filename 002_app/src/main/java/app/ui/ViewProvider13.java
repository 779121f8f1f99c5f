/*
 * Returns a LayoutSpec pairing layout f1i with a lone ImageNode root whose viewHandler is a new
 * ViewHandler13.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider13 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ImageNode();
        
        root.viewHandler = new ViewHandler13();
        
        return new LayoutSpec(R.layout.f1i, root, context);
    }
}
