/*
 * Builds the tree for R.layout.fit. Under a ContainerNode root come a LayoutNodeKindH, a TextNode2
 * and a RadiusLayoutCreator that holds the rest. Inside the RadiusLayoutCreator are a ListNode, a
 * ScrollNode3 with two ButtonNode2 children, a TextNode2, and a ButtonNode3 carrying a BadgeNode2.
 * The root shares ViewBinder01 with LayoutFactoryFin.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryFit implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.binder = new ViewBinder01();
        ViewNode node_2 = new LayoutNodeKindH();
        node_2.binder = new ViewBinder13();
        node_2.attachTo(root);
        ViewNode node_3 = new TextNode2();
        node_3.binder = new ViewBinder14();
        node_3.attachTo(root);
        ViewNode node_4 = new RadiusLayoutCreator();
        node_4.binder = new ViewBinder15();
        node_4.attachTo(root);
        ViewNode node_5 = new ListNode();
        node_5.binder = new ViewBinder16();
        node_5.attachTo(node_4);
        ViewNode node_6 = new ScrollNode3();
        node_6.binder = new ViewBinder17();
        node_6.attachTo(node_4);
        ViewNode node_7 = new ButtonNode2();
        node_7.binder = new ViewBinder18();
        node_7.attachTo(node_6);
        ViewNode node_8 = new ButtonNode2();
        node_8.binder = new ViewBinder19();
        node_8.attachTo(node_6);
        // The BannerNode hangs under the second ButtonNode2, node_8, one level below the scroll
        // node rather than directly inside it.
        ViewNode node_9 = new BannerNode();
        node_9.binder = new ViewBinder20();
        node_9.attachTo(node_8);
        ViewNode node_10 = new TextNode2();
        node_10.binder = new ViewBinder21();
        node_10.attachTo(node_4);
        ViewNode node_11 = new ButtonNode3();
        node_11.binder = new ViewBinder22();
        node_11.attachTo(node_4);
        // This node is attached to node_11, so the badge is a child of the ButtonNode3 rather than
        // of the RadiusLayoutCreator.
        ViewNode node_12 = new BadgeNode2();
        node_12.binder = new ViewBinder23();
        node_12.attachTo(node_11);
        return new LayoutSpec(R.layout.fit, root, ctx);
    }
}
