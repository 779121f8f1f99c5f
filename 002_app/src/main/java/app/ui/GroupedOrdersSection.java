/*
 * Builds grouped shop-order rows for a bill. The container is used as a GroupedOrdersListener for
 * the submit check and bill callbacks, and as a ShopOrderFilter for the order list. Display type 1
 * wraps a single aggregate order item, and type 2 emits every aggregate item and reports the group
 * result to the listener. A missing order group or display type logs an error and falls back to
 * one section per shop order. Prices are calculated on each aggregate item's sections before it is
 * added, and a bottom spacer closes every non-empty result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoSetting;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderSetting;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import online.lihon.tiktok.R;

public final class GroupedOrdersSection extends ModuleBuilder {

    public GroupedOrdersSection(String sectionId, String optionId) {
        super(GroupedOrdersListener.class, sectionId, optionId);
    }

    @Override
    public final List buildNodes(ModuleContext moduleContext, ModuleNode moduleNode) {
        BillInfoData billInfoData = ((ComponentTypeOne) moduleNode).billInfoData;
        if (billInfoData == null) return EmptyList.INSTANCE;

        GroupedOrdersListener groupedOrdersListener = (GroupedOrdersListener) this.container;
        // canSubmitBill is false when the container is null.
        boolean canSubmitBill = groupedOrdersListener != null && groupedOrdersListener.canSubmitBill(billInfoData);

        ShopOrderFilter shopOrderFilter = (ShopOrderFilter) this.container;
        List filteredOrders = shopOrderFilter != null ? shopOrderFilter.getShopOrders(billInfoData) : null;
        if (filteredOrders == null) {
            filteredOrders = EmptyList.INSTANCE;
        }

        // With no orders, the listener still receives an empty GroupResult through onBillAction,
        // and no spacer is added.
        if (filteredOrders.isEmpty()) {
            GroupedOrdersListener groupedOrdersListener2 = (GroupedOrdersListener) this.container;
            if (groupedOrdersListener2 != null) {
                GroupResult groupResult = new GroupResult("", EmptyList.INSTANCE);
                groupedOrdersListener2.onBillAction(groupResult);
            }
            return EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList();

        // grouped ends up as a GroupWrapperItem for type 1, a List of aggregate items for type 2,
        // or null for an unknown type and the fallback path; the instanceof checks below dispatch
        // on it.
        Object grouped = null;
        Integer displayType = billInfoData.fullfillmentGroupDisplayType;
        
        if (billInfoData.orderGroup != null && displayType != null) {
            if (displayType.intValue() == 1) {
                GroupResult group = OrderItemFactory.genAggregateOrderInfo(billInfoData, canSubmitBill, filteredOrders, billInfoData.orderGroup, GenType.GEN_TYPE_SUB_GIFT2);
                // singleOrNull gives null when the group has zero items or more than one, so the
                // wrapper may hold null.
                AggregateOrderItem singleOrNull = CollectionsKt___CollectionsKt.singleOrNull(group.orderItems);
                grouped = new GroupWrapperItem(singleOrNull);


            } else if (displayType.intValue() == 2) {
                GroupResult group2 = OrderItemFactory.genAggregateOrderInfo(billInfoData, canSubmitBill, filteredOrders, billInfoData.orderGroup, GenType.GEN_TYPE_SUB_GIFT2);
                GroupedOrdersListener groupedOrdersListener3 = (GroupedOrdersListener) this.container;
                if (groupedOrdersListener3 != null) {
                    groupedOrdersListener3.onBillAction(group2);
                }
                grouped = group2.orderItems;
            } else {
                // An unknown display type leaves grouped null and result empty, so only the bottom
                // spacer is returned.
                EcTrackUtils.Companion.getClass();
                EcTrackUtils.logError("fullfillmentGroupDisplayType is wrong");
            }
        } else {
            EcTrackUtils.Companion.getClass();
            EcTrackUtils.logError("order_group is null");
            // Each shop order becomes its own section; unlike the aggregated paths, no price
            // calculation runs on these sections here.
            Iterator it = filteredOrders.iterator();
            while (it.hasNext()) {
                ShopOrderNew shopOrder = (ShopOrderNew) it.next();
                
                BillInfoSetting billInfoSetting = billInfoData.settings;
                MainOrderSetting mainOrderSetting = billInfoSetting != null ? billInfoSetting.mainOrderSetting : null;

                Integer visibleType = moduleContext.getVisibleType();

                int intValue = visibleType != null ? visibleType.intValue() : 0;

                AggregateOrderSection section = OrderItemFactory.createSection(shopOrder, canSubmitBill, null, mainOrderSetting, null, intValue, 10);
                
                result.add(section);
            }
        }

        if (grouped instanceof List) {
            List items = (List) grouped;
            if (items != null) {
                // Each aggregate item's sections are priced before the item is appended, keeping
                // the item order of the group result.
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    AggregateOrderItem item = (AggregateOrderItem) it2.next();
                    ItemPriceCalculator.calculate(item.sections);
                    result.add(item);
                }
            }
        }

        if (grouped instanceof GroupWrapperItem) {
            GroupWrapperItem wrapper = (GroupWrapperItem) grouped;
            List sections = null;
            // A wrapper holding null passes null sections to the calculator, and the wrapper is
            // still added to the result.
            if (wrapper.aggregationOrderVO != null) {
                sections = wrapper.aggregationOrderVO.sections;
            }
            ItemPriceCalculator.calculate(sections);
            result.add(grouped);
        }
        result.add(new SpacerItem(0.0f, R.attr.nn, 4, "shop_orders_new", "shop_orders_new_bottom_span", true));
        return result;
    }
}
