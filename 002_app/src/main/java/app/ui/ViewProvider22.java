/*
 * Builds the tree for layout f84 under a PagerNode root with handler ViewHandler32. Root gets four
 * direct children in order: ButtonNode, ButtonNode2, a TextNode, and a GroupNode that itself holds
 * a TextNode and an ImageNode. Every node gets its handler before setParent links it, and each
 * call makes a fresh tree.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider22 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new PagerNode();
        
        root.viewHandler = new ViewHandler32();
        
        {
            LayoutNode child1 = new ButtonNode();
            
            child1.viewHandler = new ViewHandler33();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new ButtonNode2();
            
            child1.viewHandler = new ViewHandler34();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new TextNode();
            
            // ViewDataBlobA fills the same viewHandler field as the ViewHandler classes, so it
            // must be assignable to that field's type.
            child1.viewHandler = new ViewDataBlobA();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new GroupNode();
            
            child1.viewHandler = new ViewHandler35();
            
            child1.setParent(root);
            
            {
                LayoutNode child2 = new TextNode();
                
                child2.viewHandler = new ViewHandler36();
                
                // Both grandchildren pass child1, the GroupNode, to setParent, not root, so they
                // nest under it.
                child2.setParent(child1);
            }
            {
                LayoutNode child2 = new ImageNode();
                
                child2.viewHandler = new ViewHandler37();
                
                child2.setParent(child1);
            }
        }
        
        return new LayoutSpec(R.layout.f84, root, context);
    }
}
