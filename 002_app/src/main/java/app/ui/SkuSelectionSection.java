/*
 * Emits the main product of the selected shipment group as the single SKU row, unless that product
 * uses the quantity-controller display type. Before returning, it writes the group's available
 * status and the context's layout config onto the product object itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderAvailableInfo;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class SkuSelectionSection extends ModuleBuilder {

    public SkuSelectionSection(String sectionId, String optionId) {
        super(SkuSourceType.class, sectionId, optionId);
    }

    @Override
    public final List buildNodes(ModuleContext moduleContext, ModuleNode moduleNode) {
        OrderSource orderSource = (OrderSource) this.container;
        if (orderSource == null) return EmptyList.INSTANCE;

        OrderSourceState paymentState = orderSource.getPaymentState();
        if (paymentState == null) return EmptyList.INSTANCE;

        Pair pair = paymentState.selection;
        AggregateShipmentGroup aggregateShipmentGroup;
        // A missing container, payment state, pair or shipment group yields the empty list.
        if (pair == null || (aggregateShipmentGroup = (AggregateShipmentGroup) pair.getSecond()) == null) return EmptyList.INSTANCE;

        AggregateOrderProduct product = aggregateShipmentGroup.mainProduct;

        if (product != null) {
            // A product whose displayType equals the WITH_QUANTITY_CONTROLLER value is left out of
            // this section entirely.
            if (product.displayType != null && product.displayType == SkuDisplayType.WITH_QUANTITY_CONTROLLER.getValue()) {
                return EmptyList.INSTANCE;
            }
        }
        Pair pair2 = paymentState.selection;

        AggregateShipmentGroup aggregateShipmentGroup2 = pair2 != null ? (AggregateShipmentGroup) pair2.getSecond() : null; 
        if (aggregateShipmentGroup2 != null) {

            AggregateOrderProduct product2 = aggregateShipmentGroup2.mainProduct;
            if (product2 != null) {


                /* Update sku available status from shipment group available info */
                MainOrderAvailableInfo mainOrderAvailableInfo = aggregateShipmentGroup2.availableInfo;
                // The status is overwritten on every build and becomes null when the group has no
                // availability info.
                product2.availableStatus = (mainOrderAvailableInfo != null ? mainOrderAvailableInfo.availableStatus : null);

                /* Update sku layout config with parent layout config */
                product2.layoutConfig = moduleContext.layoutConfig;
                return Collections.singletonList(product2);
            }
        }
        return EmptyList.INSTANCE;
    }
}
