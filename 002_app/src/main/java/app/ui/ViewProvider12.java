/*
 * Returns a LayoutSpec pairing layout il8 with a lone ImageNode root whose viewHandler is a new
 * ViewHandler12.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider12 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ImageNode();
        
        root.viewHandler = new ViewHandler12();
        
        return new LayoutSpec(R.layout.il8, root, context);
    }
}
