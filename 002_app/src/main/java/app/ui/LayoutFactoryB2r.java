/*
 * Builds the tree for R.layout.b2r from a ContainerNode root. The root holds a button, a nested
 * ContainerNode section and two trailing nodes. The section nests another ContainerNode, which
 * holds a GroupNode with one TextNode, so the tree is five levels deep counting the root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryB2r implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.binder = new ViewBinder71();
        ViewNode node_2 = new ButtonNode();
        node_2.binder = new ViewBinder72();
        node_2.attachTo(root);
        ViewNode node_3 = new ContainerNode();
        node_3.binder = new ViewBinder73();
        node_3.attachTo(root);
        ViewNode node_4 = new TextNode();
        node_4.binder = new ViewBinder74();
        node_4.attachTo(node_3);
        ViewNode node_5 = new ImageNode();
        node_5.binder = new ViewBinder75();
        node_5.attachTo(node_3);
        ViewNode node_6 = new TextNode();
        node_6.binder = new ViewBinder76();
        node_6.attachTo(node_3);
        // node_7 sits inside node_3 and is the parent of node_8 and the GroupNode node_9.
        ViewNode node_7 = new ContainerNode();
        node_7.binder = new ViewBinder77();
        node_7.attachTo(node_3);
        ViewNode node_8 = new ButtonViewNode();
        node_8.binder = new ViewBinder78();
        node_8.attachTo(node_7);
        ViewNode node_9 = new GroupNode();
        node_9.binder = new ViewBinder79();
        node_9.attachTo(node_7);
        ViewNode node_10 = new TextNode();
        node_10.binder = new ViewBinder80();
        node_10.attachTo(node_9);
        // After the nested section, attachment returns to root. node_11 and node_12 are therefore
        // siblings of node_2 and node_3, attached after them.
        ViewNode node_11 = new LayoutNodeKindN();
        node_11.binder = new ViewBinder81();
        node_11.attachTo(root);
        ViewNode node_12 = new ToastNode();
        node_12.binder = new ViewBinder82();
        node_12.attachTo(root);
        return new LayoutSpec(R.layout.b2r, root, ctx);
    }
}
