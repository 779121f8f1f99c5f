/*
 * Returns a LayoutSpec pairing layout buf with a lone ButtonNode2 root whose viewHandler is a new
 * ViewHandler15 instance.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider15 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ButtonNode2();
        
        root.viewHandler = new ViewHandler15();
        
        return new LayoutSpec(R.layout.buf, root, context);
    }
}
