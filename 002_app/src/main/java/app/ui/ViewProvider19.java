/*
 * Builds a node tree for layout bci: a GroupNode root with handler ViewHandler19 and three direct
 * children, ButtonNode, ButtonNode2 and ButtonNode, each given its own new handler before
 * setParent links it. Every call creates fresh nodes and handlers, so no tree is shared between
 * calls.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider19 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new GroupNode();
        
        root.viewHandler = new ViewHandler19();
        
        {
            LayoutNode child1 = new ButtonNode();
            
            child1.viewHandler = new ViewHandler20();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new ButtonNode2();
            
            child1.viewHandler = new ViewHandler21();
            
            child1.setParent(root);
            
            {
                LayoutNode child2 = new BadgeNode2();
                
                child2.viewHandler = new ViewHandler22();
                
                // The BadgeNode2 is linked to this block's ButtonNode2 rather than to root,
                // placing it one level deeper.
                child2.setParent(child1);
            }
        }
        {
            LayoutNode child1 = new ButtonNode();
            
            child1.viewHandler = new ViewHandler23();
            
            child1.setParent(root);
        }
        
        return new LayoutSpec(R.layout.bci, root, context);
    }
}
