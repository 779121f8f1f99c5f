/*
 * Builds a flat tree for R.layout.fiq with no deeper nesting. A ContainerNode root has eight
 * direct children, attached in the order they are created. They are a ListNode, then four
 * ButtonNode2 nodes with a TextNode2 and a ButtonNode3 between the second and third, then a
 * closing LayoutNodeKindH.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryFiq implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.binder = new ViewBinder04();
        ViewNode node_2 = new ListNode();
        node_2.binder = new ViewBinder05();
        node_2.attachTo(root);
        ViewNode node_3 = new ButtonNode2();
        node_3.binder = new ViewBinder06();
        node_3.attachTo(root);
        ViewNode node_4 = new ButtonNode2();
        node_4.binder = new ViewBinder07();
        node_4.attachTo(root);
        ViewNode node_5 = new TextNode2();
        node_5.binder = new ViewBinder08();
        node_5.attachTo(root);
        ViewNode node_6 = new ButtonNode3();
        node_6.binder = new ViewBinder09();
        node_6.attachTo(root);
        ViewNode node_7 = new ButtonNode2();
        node_7.binder = new ViewBinder102();
        node_7.attachTo(root);
        ViewNode node_8 = new ButtonNode2();
        node_8.binder = new ViewBinder11();
        node_8.attachTo(root);
        // LayoutNodeKindH is attached last here, whereas LayoutFactoryFit attaches the same kind
        // first.
        ViewNode node_9 = new LayoutNodeKindH();
        node_9.binder = new ViewBinder12();
        node_9.attachTo(root);
        return new LayoutSpec(R.layout.fiq, root, ctx);
    }
}
