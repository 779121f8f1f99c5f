/*
 * Builds a fresh node tree for one layout each time it is called and returns it as a LayoutSpec
 * for R.layout.b3i. A container root holds a text node, a large module group and, last, an
 * included skeleton layout. Most rows are flat children of the module group, with only the
 * skeleton card, billing section and delivery row nesting further. Two IncludedLayoutNode entries
 * pull in separate layouts by resource id and name, and receive the same layoutContext object as
 * the outer spec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class OrderSummaryLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext layoutContext) {
        ViewNode container = new ContainerNode();
        container.binder = new OrderSummaryBinder01();
        ViewNode summaryText = new TextNode();
        summaryText.binder = new OrderSummaryBinder02();
        container.addChild(summaryText);
        ViewNode moduleList = new GroupNode();
        moduleList.binder = new OrderSummaryBinder03();
        container.addChild(moduleList);
        // The module group's first two children are this custom view and skeletonCard; the
        // remaining rows are appended after them in call order.
        ViewNode skeletonRecycler = new CustomViewNode();
        skeletonRecycler.binder = new OrderSummaryBinder04();
        moduleList.addChild(skeletonRecycler);
        ViewNode skeletonCard = new GroupNode();
        skeletonCard.binder = new OrderSummaryBinder05();
        moduleList.addChild(skeletonCard);
        // Unlike plain nodes, an included node is constructed with a layout id, a name string and
        // the caller's layoutContext, then given a view id before its binder; the same context
        // object is later passed to the outer LayoutSpec.
        IncludedLayoutNode promotionsNode = new IncludedLayoutNode(R.layout.b3l, "commerce_us_order_submit_order_summary_promotions", layoutContext);
        promotionsNode.viewId = R.id.us_order_submit_order_summary_module_promotions;
        promotionsNode.binder = new OrderSummaryBinder06();
        skeletonCard.addChild(promotionsNode);
        ViewNode promotionsTitle = new ScrollNode();
        promotionsTitle.binder = new OrderSummaryBinder07();
        skeletonCard.addChild(promotionsTitle);
        // From promotionsChevron through shippingIcon each node is added straight to moduleList,
        // so they sit beside skeletonCard rather than inside it.
        ViewNode promotionsChevron = new ButtonNode();
        promotionsChevron.binder = new OrderSummaryBinder08();
        moduleList.addChild(promotionsChevron);
        ViewNode paypalRow = new TextNode();
        paypalRow.binder = new OrderSummaryBinder09();
        moduleList.addChild(paypalRow);
        ViewNode paypalText = new ButtonNode();
        paypalText.binder = new OrderSummaryBinder10();
        moduleList.addChild(paypalText);
        ViewNode shippingSection = new SectionNode();
        shippingSection.binder = new OrderSummaryBinder11();
        moduleList.addChild(shippingSection);
        ViewNode shippingValue = new CustomViewNode();
        shippingValue.binder = new OrderSummaryBinder12();
        moduleList.addChild(shippingValue);
        ViewNode shippingIcon = new ButtonNode();
        shippingIcon.binder = new OrderSummaryBinder13();
        moduleList.addChild(shippingIcon);
        // billingSection is one of three moduleList children that receive children of their own,
        // alongside skeletonCard and estimatedDeliveryRow; here two text nodes surround a custom
        // view.
        ViewNode billingSection = new ContainerNode();
        billingSection.binder = new OrderSummaryBinder14();
        moduleList.addChild(billingSection);
        ViewNode billingAdapter = new TextNode();
        billingAdapter.binder = new OrderSummaryBinder15();
        billingSection.addChild(billingAdapter);
        ViewNode billingRecycler = new CustomViewNode();
        billingRecycler.binder = new OrderSummaryBinder16();
        billingSection.addChild(billingRecycler);
        ViewNode addressAdapter = new TextNode();
        addressAdapter.binder = new OrderSummaryBinder17();
        billingSection.addChild(addressAdapter);
        ViewNode estimatedDeliveryRow = new ContainerNode();
        estimatedDeliveryRow.binder = new OrderSummaryBinder18();
        moduleList.addChild(estimatedDeliveryRow);
        ViewNode estimatedDeliveryText = new TextNode();
        estimatedDeliveryText.binder = new OrderSummaryBinder19();
        estimatedDeliveryRow.addChild(estimatedDeliveryText);
        ViewNode estimatedDeliveryValue = new TextNode();
        estimatedDeliveryValue.binder = new OrderSummaryBinder20();
        estimatedDeliveryRow.addChild(estimatedDeliveryValue);
        // Attached to the root container, not to moduleList, so it is the root's third and final
        // child; it follows the same construct, set viewId, set binder order as promotionsNode.
        IncludedLayoutNode orderSummaryTemplate = new IncludedLayoutNode(R.layout.b3m, "commerce_us_order_submit_order_summary_skeleton", layoutContext);
        orderSummaryTemplate.viewId = R.id.us_order_submit_order_summary_skeleton;
        orderSummaryTemplate.binder = new OrderSummaryBinder21();
        container.addChild(orderSummaryTemplate);
        return new LayoutSpec(R.layout.b3i, container, layoutContext);
    }
}
