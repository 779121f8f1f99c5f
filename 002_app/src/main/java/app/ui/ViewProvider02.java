/*
 * Returns a LayoutSpec pairing layout ayr with a lone GroupNode root whose viewHandler is a new
 * ViewHandler02.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider02 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new GroupNode();
        
        root.viewHandler = new ViewHandler02();
        
        return new LayoutSpec(R.layout.ayr, root, context);
    }
}
