/*
 * Builds the node tree for a cart summary layout, rooted at a ButtonNode2, and returns it in a
 * LayoutSpec with a layout id and the given context. header and list link straight to root, row
 * links to list, and price and action link to row.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CartSummaryFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new ButtonNode2();
        root.provider = new RootFrameNode();
        LayoutNode header = new FrameNode();
        header.provider = new CartHeaderProvider();
        header.addChild(root);
        LayoutNode list = new ButtonNode2();
        list.provider = new CartBodyProvider();
        list.addChild(root);
        LayoutNode row = new GroupNode();
        row.provider = new CartRowProvider();
        row.addChild(list);
        LayoutNode price = new TextNode();
        price.provider = new CartPriceProvider();
        price.addChild(row);
        LayoutNode action = new ImageNode();
        action.provider = new CartButtonProvider();
        action.addChild(row);
        return new LayoutSpec(R.layout.ata, root, context);
    }
}
