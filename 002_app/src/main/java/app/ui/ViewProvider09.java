/*
 * Returns a LayoutSpec pairing layout f1a with a lone TextNode root whose viewHandler is a new
 * ViewHandler09.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider09 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new TextNode();
        
        root.viewHandler = new ViewHandler09();
        
        return new LayoutSpec(R.layout.f1a, root, context);
    }
}
