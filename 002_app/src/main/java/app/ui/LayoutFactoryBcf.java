/*
 * Builds the tree for R.layout.bcf with a GroupNode root. The root's children are a leading
 * ButtonNode, a ScrollNode3 holding the main content, and a trailing ButtonNode. Inside the
 * ScrollNode3, the second ButtonNode2 (node_7) is the parent of a BannerNode and a ViewFactory22.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryBcf implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new GroupNode();
        root.binder = new ViewBinder24();
        ViewNode node_2 = new ButtonNode();
        node_2.binder = new ViewBinder25();
        node_2.attachTo(root);
        ViewNode node_3 = new ScrollNode3();
        node_3.binder = new ViewBinder26();
        node_3.attachTo(root);
        ViewNode node_4 = new GridNode5();
        node_4.binder = new ViewBinder27();
        node_4.attachTo(node_3);
        ViewNode node_5 = new PriceNode2();
        node_5.binder = new ViewBinder28();
        node_5.attachTo(node_3);
        ViewNode node_6 = new ButtonNode2();
        node_6.binder = new ViewBinder29();
        node_6.attachTo(node_3);
        ViewNode node_7 = new ButtonNode2();
        node_7.binder = new ViewBinder30();
        node_7.attachTo(node_3);
        ViewNode node_8 = new BannerNode();
        node_8.binder = new ViewBinder31();
        node_8.attachTo(node_7);
        // ViewFactory22 appears twice, each time with its own binder. node_9 sits under node_7,
        // while node_10 sits directly under node_3.
        ViewNode node_9 = new ViewFactory22();
        node_9.binder = new ViewBinder32();
        node_9.attachTo(node_7);
        ViewNode node_10 = new ViewFactory22();
        node_10.binder = new ViewBinder33();
        node_10.attachTo(node_3);
        // This node is attached to root after the scroll content, so it follows node_3 among
        // root's children.
        ViewNode node_11 = new ButtonNode();
        node_11.binder = new ViewBinder34();
        node_11.attachTo(root);
        return new LayoutSpec(R.layout.bcf, root, ctx);
    }
}
