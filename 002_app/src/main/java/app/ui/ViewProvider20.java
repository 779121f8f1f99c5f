/*
 * Builds a node tree for layout aqf: a ContainerNode root with handler ViewHandler24 and three
 * direct children, ButtonNode, TextNode and ImageNode, made and linked in that order. Each node
 * gets its handler before setParent is called, and each call builds fresh objects.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider20 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        
        root.viewHandler = new ViewHandler24();
        
        {
            LayoutNode child1 = new ButtonNode();
            
            child1.viewHandler = new ViewHandler25();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new TextNode();
            
            child1.viewHandler = new ViewHandler26();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new ImageNode();
            
            child1.viewHandler = new ViewHandler27();
            
            child1.setParent(root);
        }
        
        return new LayoutSpec(R.layout.aqf, root, context);
    }
}
