/*
 * Builds the view-node tree for R.layout.asp. The tree is a ContainerNode root with four direct
 * children, and each node gets its own binder before it is attached.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryAsp implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.binder = new ViewBinder47();
        ViewNode node_2 = new ButtonNode2();
        node_2.binder = new ViewBinder54();
        node_2.attachTo(root);
        ViewNode node_3 = new SwitchNode();
        node_3.binder = new ViewBinder55();
        node_3.attachTo(root);
        ViewNode node_4 = new TagNode();
        node_4.binder = new ViewBinder56();
        node_4.attachTo(root);
        ViewNode node_5 = new SwitchNode();
        node_5.binder = new ViewBinder57();
        node_5.attachTo(root);
        // Pairs the finished tree with the asp layout id and the caller's context.
        // LayoutFactoryAsq passes this same layout id to its NamedLayoutNodeA.
        return new LayoutSpec(R.layout.asp, root, ctx);
    }
}
