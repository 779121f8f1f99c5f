/*
 * Builds the tree for layout bd0: a ContainerNode root with handler ViewHandler45 and two
 * children, a TabNode4 then a TextNode, each given a fresh handler and passed root through
 * setParent.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ViewProvider26 implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        
        root.viewHandler = new ViewHandler45();
        
        {
            LayoutNode child1 = new TabNode4();
            
            child1.viewHandler = new ViewHandler46();
            
            child1.setParent(root);
        }
        {
            LayoutNode child1 = new TextNode();
            
            child1.viewHandler = new ViewHandler47();
            
            child1.setParent(root);
        }
        
        return new LayoutSpec(R.layout.bd0, root, context);
    }
}
