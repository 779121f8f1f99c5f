/*
 * Returns a LayoutSpec pairing layout f1e with a lone GroupNode root whose viewHandler is a new
 * ViewHandler10.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider10 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new GroupNode();
        
        root.viewHandler = new ViewHandler10();
        
        return new LayoutSpec(R.layout.f1e, root, context);
    }
}
