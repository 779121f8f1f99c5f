/*
 * Builds the tree for R.layout.iiv with a ButtonNode2 root that holds a single CardViewNode. The
 * card holds a ButtonNode2, a StackNode, and a second ButtonNode2 that wraps an ExpandNode. The
 * StackNode wraps another StackNode, whose five children are three FooterNode nodes, a MenuNode
 * and an ImageNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryIiv implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ButtonNode2();
        root.binder = new ViewBinder35();
        ViewNode node_2 = new CardViewNode();
        node_2.binder = new ViewBinder36();
        node_2.attachTo(root);
        ViewNode node_3 = new ButtonNode2();
        node_3.binder = new ViewBinder37();
        node_3.attachTo(node_2);
        ViewNode node_4 = new StackNode();
        node_4.binder = new ViewBinder38();
        node_4.attachTo(node_2);
        // The stacks nest: node_5 is attached to node_4. All five leaves below go to node_5, not
        // to node_4.
        ViewNode node_5 = new StackNode();
        node_5.binder = new ViewBinder39();
        node_5.attachTo(node_4);
        ViewNode node_6 = new FooterNode();
        node_6.binder = new ViewBinder40();
        node_6.attachTo(node_5);
        ViewNode node_7 = new MenuNode();
        node_7.binder = new ViewBinder41();
        node_7.attachTo(node_5);
        ViewNode node_8 = new FooterNode();
        node_8.binder = new ViewBinder42();
        node_8.attachTo(node_5);
        ViewNode node_9 = new FooterNode();
        node_9.binder = new ViewBinder43();
        node_9.attachTo(node_5);
        ViewNode node_10 = new ImageNode();
        node_10.binder = new ViewBinder44();
        node_10.attachTo(node_5);
        // Attaching to node_2 returns to the card level once the stack subtree is complete, making
        // this button a sibling of the outer StackNode.
        ViewNode node_11 = new ButtonNode2();
        node_11.binder = new ViewBinder45();
        node_11.attachTo(node_2);
        ViewNode node_12 = new ExpandNode();
        node_12.binder = new ViewBinder46();
        node_12.attachTo(node_11);
        return new LayoutSpec(R.layout.iiv, root, ctx);
    }
}
