/*
 * Builds the tree for layout f1v: a GroupNode root with a BackgroundStyle2 as its viewHandler, and
 * two children, a TextNode then a FrameNode3, each with its own new handler and linked to root in
 * that order.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider25 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new GroupNode();
        
        root.viewHandler = new BackgroundStyle2();
        
        {
            LayoutNode child1 = new TextNode();
            
            child1.viewHandler = new ViewHandler43();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new FrameNode3();
            
            child1.viewHandler = new ViewHandler44();
            
            child1.setParent(root);
        }
        
        return new LayoutSpec(R.layout.f1v, root, context);
    }
}
