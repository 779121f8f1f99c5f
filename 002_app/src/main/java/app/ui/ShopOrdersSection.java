/*
 * Builds the shop-orders display list from the container, read as a ShopOrdersSource. When the
 * container has a non-empty order map, each key gets a header row, up to two of its packed SKUs,
 * and then either a spacer or a show-more row; the SKUs past the first two go back to the
 * container. After that, the method takes one of two paths. If an order group exists and the
 * fulfillment display type is 2, it emits aggregated price-info rows with group-boundary flags;
 * otherwise it creates one section per shop order and calculates prices over all of them. The
 * container is also cast to ShopOrdersListener for the overflow callback, so it must implement
 * both types.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoSetting;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderAvailableInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderSetting;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import online.lihon.tiktok.R;

public final class ShopOrdersSection extends ModuleBuilder {

    public ShopOrdersSection(String sectionId, String optionId) {
        super(ShopOrdersListener.class, sectionId, optionId);
    }

    @Override
    public final List buildNodes(ModuleContext moduleContext, ModuleNode moduleNode) {
        // The cast throws ClassCastException for any node that is not a ComponentTypeOne; a null
        // bill returns the shared empty list before the container is touched.
        BillInfoData billInfoData = ((ComponentTypeOne) moduleNode).billInfoData;
        if (billInfoData == null) {
            return EmptyList.INSTANCE;
        }
        ShopOrdersSource shopOrdersSource = (ShopOrdersSource) this.container;
        if (shopOrdersSource == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        ShopOrdersSource shopOrdersSource2 = (ShopOrdersSource) this.container;
        if (shopOrdersSource2 != null) {

            Map<String, List<MainOrderInfo>> orderMap = shopOrdersSource2.getOrderMap();

            if (!(orderMap == null || orderMap.isEmpty())) {
                // size is the total count of packed SKUs across every key, e.g. keys whose orders
                // hold 3 and 1 SKUs give 4. Every header receives this same total, not its own
                // key's count.
                int size = 0;
                for (List list : orderMap.values()) {
                    int size2 = 0;
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        List list2 = ((MainOrderInfo) it2.next()).packedSkus;
                        size2 += list2 != null ? list2.size() : 0;
                    }
                    size += size2;
                }
                // Copying into a TreeMap makes headers appear in natural string order of the keys,
                // whatever order the source map iterates in.
                TreeMap<String, List<MainOrderInfo>> treeMap = new TreeMap<>(orderMap);
                // z is true only for the first header emitted and is cleared at the end of each
                // iteration.
                boolean z = true;
                for (Map.Entry<String, List<MainOrderInfo>> entry : treeMap.entrySet()) {
                    List list3 = (List) entry.getValue();
                    // The tips text comes only from the first order in this key's list; an empty
                    // list or missing availability info gives an empty string.
                    MainOrderInfo headerShopItem = (MainOrderInfo) CollectionsKt___CollectionsKt.firstOrNull(list3);
                    
                    String availableStatus;
                    if (headerShopItem == null) {
                        availableStatus = null;
                    } else {
                        MainOrderAvailableInfo mainOrderAvailableInfo = headerShopItem.availableInfo;
                        availableStatus = mainOrderAvailableInfo == null ? null : mainOrderAvailableInfo.tipsText;
                    }

                    String tips = availableStatus == null ? "" : availableStatus;
                    String key = (String) entry.getKey();
                    
                    /* Get Seller by Filter */
                    List<ShopOrderNew> shopOrderNews = billInfoData.newShopOrders;
                    // The seller is taken from the first ShopOrderNew whose mainOrderInfos pass
                    // containsAny against this key's first order; with no match, the avatar and
                    // name stay null in the header.
                    ShopOrderNew soNew = null;
                    if (shopOrderNews != null) {
                        Iterator<ShopOrderNew> it7 = shopOrderNews.iterator();
                        while (it7.hasNext()) {
                            ShopOrderNew next = it7.next();
                            List<MainOrderInfo> mainOrderInfos = next.mainOrderInfos;
                            if (mainOrderInfos != null && CollectionsKt___CollectionsKt.containsAny(CollectionsKt___CollectionsKt.firstOrNull(list3), mainOrderInfos)) {
                                soNew = next;
                                break;
                            }
                        }
                    }
                    /* End Seller by Filter */
                    
                    boolean el = key.length() > 1;
                    
                    Image imageUrl = null;
                    String sellerName = null;
                    
                    if (soNew != null && soNew.seller != null) {
                        imageUrl = soNew.seller.avatar;
                        sellerName = soNew.seller.name;
                    }
                    
                    arrayList.add(new ShopHeaderItem(z, tips, size, el, imageUrl, sellerName));
                    
                    // All packed SKUs from every order under this key are flattened into one list,
                    // with null SKU lists treated as empty.
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it8 = list3.iterator();
                    while (it8.hasNext()) {
                        List list4 = ((MainOrderInfo) it8.next()).packedSkus;
                        if (list4 == null) {
                            list4 = EmptyList.INSTANCE;
                        }
                        ListUtils.addAllItems(arrayList3, list4);
                    }
                    // With two or fewer SKUs, all of them are shown followed by a spacer. With
                    // five, for example, indices 0..1 are shown, indices 2..4 go to
                    // onPackedSkusChanged under this key, and a collapsed ShowMoreItem for the key
                    // is appended.
                    if (arrayList3.size() <= 2) {
                        arrayList.addAll(arrayList3);
                        arrayList.add(new SpacerItem(14.0f, 0, 60, null, null, false));
                    } else {
                        arrayList.addAll(arrayList3.subList(0, 2));
                        // Casting the container to ShopOrdersListener throws if the container does
                        // not also implement that interface.
                        ShopOrdersListener shopOrdersListener = (ShopOrdersListener) this.container;
                        if (shopOrdersListener != null) {
                            shopOrdersListener.onPackedSkusChanged(key, arrayList3.subList(2, arrayList3.size()));
                        }
                        arrayList.add(new ShowMoreItem(false, key));
                    }
                    z = false;
                }
                // One trailing spacer closes the whole header block, and it is added only when the
                // order map was non-empty.
                arrayList.add(new SpacerItem(8.0f, R.attr.nn, 4, "shop_orders_new", "sea_shop_orders_unavailable_bottom_span", false));
            }
        }
        boolean canSubmitBill = billInfoData.canSubmitBill();
        List<ShopOrderNew> shopOrders = shopOrdersSource.getShopOrders(billInfoData);
        
        BillInfoSetting billInfoSetting = billInfoData.settings;
        MainOrderSetting mainOrderSetting = billInfoSetting != null ? billInfoSetting.mainOrderSetting : null;
        
        Integer visibleType = moduleContext.getVisibleType();
        int intValue = visibleType != null ? visibleType.intValue() : 0;
        Integer displayType = billInfoData.fullfillmentGroupDisplayType;
        // Aggregated rendering needs both an order group and a display type of exactly 2; a null
        // or any other value falls through to per-shop sections.
        boolean z3 = billInfoData.orderGroup != null && displayType != null && displayType.intValue() == 2;
        if (z3) {
            ArrayList arrayList4 = new ArrayList();
            GroupResult groupResult = OrderItemFactory.genAggregateOrderInfo(billInfoData, canSubmitBill, shopOrders, billInfoData.orderGroup, GenType.GEN_TYPE_DEFAULT);
            List list5 = groupResult.orderItems;
            if (list5 != null) {
                Iterator it9 = list5.iterator();
                while (it9.hasNext()) {
                    AggregateOrderItem aggregateOrderItem = (AggregateOrderItem) it9.next();
                    ItemPriceCalculator.calculate(aggregateOrderItem.sections);
                    arrayList4.add(OrderItemFactory.createPriceInfo(aggregateOrderItem));
                }
            }
            // If aggregation produced no price rows, only the header rows built above are
            // returned.
            if (arrayList4.isEmpty()) {
                return arrayList;
            }
            int size3 = arrayList4.size();
            boolean z4 = false;
            // Walk backwards so each item knows whether the item after it breaks the group
            for (int i2 = size3 - 1; -1 < i2; i2--) {
                // The last item always ends a group; an earlier item ends one only when the item
                // after it reported breaksGroup, because z4 is set from the later item before the
                // loop moves back. With three items where only item 1 breaks: item 2 ends, item 1
                // continues, item 0 ends.
                if (i2 == size3 - 1 || z4) {
                    ((OrderPriceInfo) ListProtector.get(arrayList4, i2)).groupEnd = true;
                    ((OrderPriceInfo) ListProtector.get(arrayList4, i2)).groupContinued = false;
                } else {
                    ((OrderPriceInfo) ListProtector.get(arrayList4, i2)).groupEnd = false;
                    ((OrderPriceInfo) ListProtector.get(arrayList4, i2)).groupContinued = true;
                }
                z4 = CpfNormalizer.breaksGroup(((OrderPriceInfo) ListProtector.get(arrayList4, i2)).FLAG_BITS);
            }
            arrayList.addAll(arrayList4);
            return arrayList;
        }
        // One section per shop order; the same section objects are appended to the output and
        // collected, so prices are calculated across all sections together after the loop.
        int size4 = shopOrders.size();
        ArrayList arrayList5 = new ArrayList(size4);
        for (int i3 = 0; i3 < size4; i3++) {
            // The visible type defaults to 0 when the context has none.
            AggregateOrderSection section = OrderItemFactory.createSection(shopOrders.get(i3), canSubmitBill, null, mainOrderSetting, null, intValue, 10);
            arrayList5.add(section);
            arrayList.add(section);
        }
        ItemPriceCalculator.calculate(arrayList5);
        return arrayList;
    }
}
