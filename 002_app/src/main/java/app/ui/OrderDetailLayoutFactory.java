/*
 * Builds the order-detail node tree under a container root with four direct children: three
 * groups, each with children of its own, and one text node. Every node gets its own binder before
 * it is attached. The filled root goes into a LayoutSpec together with the layout id and context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/b00.xml}.
 */
public final class OrderDetailLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        // CardRootBinder is shared with ProfileCardLayoutFactory, so both layouts bind their root
        // with the same type.
        root.dataSource = new CardRootBinder();
        ViewNode node1 = new GroupNode();
        node1.dataSource = new OrderDetailGroupBinder();
        node1.attachTo(root);
        ViewNode node2 = new TextNode();
        node2.dataSource = new OrderDetailTitleBinder();
        node2.attachTo(node1);
        ViewNode node3 = new TextNode();
        node3.dataSource = new OrderDetailSubtitleBinder();
        node3.attachTo(node1);
        // This section group holds five children: an image, an action button, a section list, a
        // status button and a footer image. Its two buttons use separate binder types.
        ViewNode node4 = new GroupNode();
        node4.dataSource = new OrderDetailSectionBinder();
        node4.attachTo(root);
        ViewNode node5 = new ImageNode();
        node5.dataSource = new OrderDetailSectionImageBinder();
        node5.attachTo(node4);
        ViewNode node6 = new ButtonNode();
        node6.dataSource = new OrderDetailSectionActionBinder();
        node6.attachTo(node4);
        ViewNode node7 = new SectionListNode();
        node7.dataSource = new OrderDetailSectionListBinder();
        node7.attachTo(node4);
        ViewNode node8 = new ButtonNode();
        node8.dataSource = new OrderDetailSectionStatusBinder();
        node8.attachTo(node4);
        ViewNode node9 = new ImageNode();
        node9.dataSource = new OrderDetailSectionFooterBinder();
        node9.attachTo(node4);
        // node10 attaches back to the root, not to the section group built just above, so it
        // becomes a direct child of the root beside the groups.
        ViewNode node10 = new TextNode();
        node10.dataSource = new OrderDetailTextBinder();
        node10.attachTo(root);
        ViewNode node11 = new GroupNode();
        node11.dataSource = new OrderDetailInfoBinder();
        node11.attachTo(root);
        ViewNode node12 = new ImageNode();
        node12.dataSource = new OrderDetailInfoImageBinder();
        node12.attachTo(node11);
        ViewNode node13 = new TextNode();
        node13.dataSource = new OrderDetailInfoTextBinder();
        node13.attachTo(node11);
        return new LayoutSpec(R.layout.b00, root, context);
    }
}
