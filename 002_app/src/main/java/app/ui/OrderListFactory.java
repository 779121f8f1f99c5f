/*
 * Builds the order list tree from order-specific node kinds and returns it in a LayoutSpec with
 * the layout id and the caller's context. root has three direct links: list, item and footer.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class OrderListFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new OrderRootNode();
        root.provider = new OrderRootProvider();
        LayoutNode list = new OrderListNode();
        list.provider = new OrderListProvider();
        list.addChild(root);
        LayoutNode item = new RadiusLayoutCreator();
        item.provider = new OrderCardProvider();
        item.addChild(root);
        // header links to item, and orderNo and tag then link to header. loadMore links to footer,
        // so each of these targets is created before the nodes that depend on it.
        LayoutNode header = new ContainerNode();
        header.provider = new OrderRowProvider();
        header.addChild(item);
        LayoutNode orderNo = new TextNode();
        orderNo.provider = new OrderStatusProvider();
        orderNo.addChild(header);
        LayoutNode tag = new OrderItemNode();
        tag.provider = new OrderItemProvider();
        tag.addChild(header);
        LayoutNode footer = new GroupNode();
        footer.provider = new OrderFooterProvider();
        footer.addChild(root);
        LayoutNode loadMore = new FrameNode3();
        loadMore.provider = new OrderLoadingProvider();
        loadMore.addChild(footer);
        return new LayoutSpec(R.layout.efx, root, context);
    }
}
