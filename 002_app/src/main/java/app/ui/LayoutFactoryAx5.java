/*
 * Builds the flat tree for R.layout.ax5. The root is a ContainerNode with ViewBinder47, the same
 * root binder LayoutFactoryAsp uses, and it has six leaf children attached in call order.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryAx5 implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.binder = new ViewBinder47();
        ViewNode node_2 = new SwitchNode();
        node_2.binder = new ViewBinder48();
        node_2.attachTo(root);
        ViewNode node_3 = new CheckNode();
        node_3.binder = new ViewBinder49();
        node_3.attachTo(root);
        ViewNode node_4 = new IdNode();
        node_4.binder = new ViewBinder50();
        node_4.attachTo(root);
        // The IdNode receives two resource ids after it is attached, R.id.w3b then R.id.w3c.
        // LayoutFactoryAx6 gives its IdNode a different pair.
        node_4.ids = new IdList(new int[]{R.id.w3b, R.id.w3c});
        ViewNode node_5 = new TagNode();
        node_5.binder = new ViewBinder51();
        node_5.attachTo(root);
        ViewNode node_6 = new DividerNode();
        node_6.binder = new ViewBinder52();
        node_6.attachTo(root);
        ViewNode node_7 = new SwitchNode();
        node_7.binder = new ViewBinder53();
        node_7.attachTo(root);
        return new LayoutSpec(R.layout.ax5, root, ctx);
    }
}
