/*
 * Builds the tree for layout b4x: a GroupNode root whose handler is a ViewDataBlobB, with two
 * children in order, an inner GroupNode holding an ImageNode and a TextNode, then a TextNode. Each
 * node receives its handler before setParent links it.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider24 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new GroupNode();
        
        root.viewHandler = new ViewDataBlobB();
        
        {
            LayoutNode child1 = new GroupNode();
            
            child1.viewHandler = new ViewHandler39();
            
            child1.setParent(root);
            
            {
                LayoutNode child2 = new ImageNode();
                
                child2.viewHandler = new ViewHandler40();
                
                // This ImageNode and the next TextNode attach to the inner GroupNode, not to root.
                child2.setParent(child1);
            }
            {
                LayoutNode child2 = new TextNode();
                
                child2.viewHandler = new ViewHandler41();
                
                child2.setParent(child1);
            }
        }
        {
            LayoutNode child1 = new TextNode();
            
            child1.viewHandler = new ViewHandler42();
            
            child1.setParent(root);
        }
        
        return new LayoutSpec(R.layout.b4x, root, context);
    }
}
