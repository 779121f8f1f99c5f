/*
 * Returns a LayoutSpec pairing layout f2a with a lone TextNode root whose viewHandler is a new
 * ViewHandler07.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider07 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new TextNode();
        
        root.viewHandler = new ViewHandler07();
        
        return new LayoutSpec(R.layout.f2a, root, context);
    }
}
