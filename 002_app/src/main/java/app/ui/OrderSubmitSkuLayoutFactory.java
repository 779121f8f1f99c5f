/*
 * Builds the R.layout.b3w tree: a ButtonNode2 root handled by LayerHandler62 with two children, a
 * LayoutNode1 and a NamedLayoutNodeA that refers to R.layout.b3y.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class OrderSubmitSkuLayoutFactory implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode button2 = new ButtonNode2();
        button2.handler = new LayerHandler62();
        ViewNode layout = new LayoutNode1();

        layout.handler = new OrderSubmitSkuLayoutHandler();
        layout.attachTo(button2);
        // This node takes a layout id, a name and the context in its constructor. Its viewId and
        // mode fields are then set before it is attached.
        NamedLayoutNodeA namedLayout = new NamedLayoutNodeA(R.layout.b3y, "commerce_us_order_submit_sku_skeleton", layoutContext);

        namedLayout.viewId = R.id.wmf;

        namedLayout.mode = 2;

        namedLayout.handler = new OrderSubmitSkuSkeletonHandler();
        namedLayout.attachTo(button2);
        return new LayoutSpec(R.layout.b3w, button2, layoutContext);
    }
}
