/*
 * Builds a small tree for R.layout.fin: a ContainerNode root holding a ListNode and then a
 * TextNode2. The root uses ViewBinder01, like the root in LayoutFactoryFit.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryFin implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.binder = new ViewBinder01();
        ViewNode node_2 = new ListNode();
        node_2.binder = new ViewBinder02();
        node_2.attachTo(root);
        ViewNode node_3 = new TextNode2();
        node_3.binder = new ViewBinder03();
        node_3.attachTo(root);
        return new LayoutSpec(R.layout.fin, root, ctx);
    }
}
