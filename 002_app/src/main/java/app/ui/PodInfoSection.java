/*
 * Produces at most one PodItem for the current payment state, read from the container as an
 * OrderSource. In the aggregated state with display type 1, it takes the first section's first
 * non-hidden shipment group, then that group's last non-hidden product. Otherwise it uses the main
 * product of the shipment group held in the selection pair. A PodItem is emitted only when the
 * chosen product carries a pod info module, and it takes the context's layout config.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PodInfoModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardExtendInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;

public final class PodInfoSection extends ModuleBuilder {

    public PodInfoSection(String sectionId, String optionId) {
        super(SkuSourceType.class, sectionId, optionId);
    }

    @Override
    public final List buildNodes(ModuleContext moduleContext, ModuleNode moduleNode) {
        // The node must be a PodInput; a null bill, container or payment state yields the empty
        // list.
        BillInfoData billInfoData = ((PodInput) moduleNode).billInfoData;
        if (billInfoData == null) {
            return EmptyList.INSTANCE;
        }
        OrderSource orderSource = (OrderSource) this.container;
        if (orderSource == null) {
            return EmptyList.INSTANCE;
        }
        OrderSourceState paymentState = orderSource.getPaymentState();
        if (paymentState == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        // In the aggregated state, any display type other than 1 returns an empty list without
        // looking at the selection pair.
        if (paymentState.isAggregated) {
            Integer num = billInfoData.fullfillmentGroupDisplayType;
            if (num != null && num.intValue() == 1) {
                AggregateOrderItem aggregateOrderItem = paymentState.aggregateOrderItem;
                List<AggregateOrderSection> list;
                if (aggregateOrderItem != null && (list = aggregateOrderItem.sections) != null) {
                    AggregateOrderSection aggregateOrderSection = (AggregateOrderSection) CollectionsKt___CollectionsKt.firstOrNull(list);

                    AggregateShipmentGroup aggregateShipmentGroup = null;
                    List<AggregateShipmentGroup> list2;
                    // Only the first section is examined; hidden shipment groups are skipped and
                    // the first visible one is used.
                    if (aggregateOrderSection != null && (list2 = aggregateOrderSection.shipmentGroups) != null) {
                        Iterator<AggregateShipmentGroup> it = list2.iterator();
                        while (it.hasNext()) {
                            AggregateShipmentGroup next = it.next();
                            if (!next.isHidden()) {
                                aggregateShipmentGroup = next;
                                break;
                            }
                        }
                    }
                    List<AggregateOrderProduct> list3;
                    if (aggregateShipmentGroup == null || (list3 = aggregateShipmentGroup.products) == null) {
                        return arrayList;
                    }

                    AggregateOrderProduct product = null;

                    // Iterate Aggregate product in reverse
                    ListIterator<AggregateOrderProduct> listIterator = list3.listIterator(list3.size());
                    while (listIterator.hasPrevious()) {
                        AggregateOrderProduct aggregateOrderProduct = listIterator.previous();
                        if (!aggregateOrderProduct.isHidden()) {
                            product = aggregateOrderProduct;
                            break;
                        }
                    }
                    if (product != null) {
                        PodInfoModule podInfoModule = null;
                        SkuCardExtendInfo skuCardExtendInfo = product.skuCardExtendInfo;
                        if (skuCardExtendInfo != null) {
                            podInfoModule = skuCardExtendInfo.podInfoModule;
                        }
                        if (podInfoModule != null) {
                            PodItem podItem = new PodItem(podInfoModule, product.skuId);
                            podItem.layoutConfig = moduleContext.layoutConfig;
                            arrayList.add(podItem);
                        }
                    }
                    return arrayList;
                }
                return arrayList;
            }
            return arrayList;
        }

        // Outside the aggregated state, only the second element of the selection pair is used, as
        // a shipment group.
        Pair pair = paymentState.selection;
        if (pair == null) {
            return arrayList;
        }

        AggregateShipmentGroup aggregateShipmentGroup2 = (AggregateShipmentGroup) pair.getSecond();

        if (aggregateShipmentGroup2 == null) {
            return arrayList;
        }

        AggregateOrderProduct product3 = aggregateShipmentGroup2.mainProduct;

        SkuCardExtendInfo skuCardExtendInfo2 = product3 != null ? product3.skuCardExtendInfo : null;

        PodInfoModule podInfoModule2 = skuCardExtendInfo2 != null ? skuCardExtendInfo2.podInfoModule : null;

        if (podInfoModule2 != null) {
            String skuId = null;

            // The SKU id is read from the same pair's second element, so it belongs to the main
            // product whose pod module was found.
            AggregateShipmentGroup other = (AggregateShipmentGroup) pair.getSecond();
            if (other != null) {
                AggregateOrderProduct simpleClassName = other.mainProduct;
                if (simpleClassName != null) {
                    skuId = simpleClassName.skuId;
                }
            }
            PodItem podModuleItem2 = new PodItem(podInfoModule2, skuId);
            podModuleItem2.layoutConfig = moduleContext.layoutConfig;
            arrayList.add(podModuleItem2);

        }
        return arrayList;
    }
}
