/*
 * Builds a node tree for layout b4i: a ContainerNode root with two TextNode children and one
 * ButtonNode child, each given a new handler and linked to root in that order.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider21 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        
        // Handler numbers do not follow tree order: root takes ViewHandler29 while its first child
        // takes ViewHandler28.
        root.viewHandler = new ViewHandler29();
        
        {
            LayoutNode child1 = new TextNode();
            
            child1.viewHandler = new ViewHandler28();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new TextNode();
            
            child1.viewHandler = new ViewHandler30();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new ButtonNode();
            
            child1.viewHandler = new ViewHandler31();
            
            child1.setParent(root);
        }
        
        return new LayoutSpec(R.layout.b4i, root, context);
    }
}
