/*
 * Builds the voucher-list tree under a container root. A group holds title, subtitle and
 * description text. Six nodes then attach straight to the root: a header text, an icon button, an
 * id node, a status node, an image and an action button.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/b0m.xml}.
 */
public final class VoucherListLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.dataSource = new VoucherListRootBinder();
        // A group stands here where the promotion list uses a scroll node. The three text nodes
        // below attach to node1, not to the root.
        ViewNode node1 = new GroupNode();
        node1.dataSource = new VoucherListGroupBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new VoucherListTitleBinder();
        node2.attachTo(node1);
        ViewNode node3 = new TextNode();
        node3.dataSource = new VoucherListSubtitleBinder();
        node3.attachTo(node1);
        ViewNode node4 = new TextNode();
        node4.dataSource = new VoucherListDescriptionBinder();
        node4.attachTo(node1);
        ViewNode node5 = new TextNode();
        node5.dataSource = new VoucherListHeaderBinder();
        node5.attachTo(root);
        ViewNode node6 = new IconButtonNode();
        node6.dataSource = new VoucherListHeaderButtonBinder();
        node6.attachTo(root);
        ViewNode node7 = new IdNode();
        node7.dataSource = new VoucherListIdBinder();
        node7.attachTo(root);
        // These are the same two ids, in the same order, as on the promotion list's id node, but
        // here they are bound by VoucherListIdBinder.
        node7.ids = new IdList(new int[]{
                R.id.wy4,
                R.id.wy2});
        ViewNode node8 = new StatusNode();
        node8.dataSource = new VoucherListStatusBinder();
        node8.attachTo(root);
        // An image node takes the slot that holds a counter and a footer text in the promotion
        // list.
        ViewNode node9 = new ImageNode();
        node9.dataSource = new VoucherListImageBinder();
        node9.attachTo(root);
        ViewNode node10 = new ButtonNode();
        node10.dataSource = new VoucherListActionBinder();
        node10.attachTo(root);
        return new LayoutSpec(R.layout.b0m, root, context);
    }
}
