/*
 * Builds the order-notes module from the provider's pair of order section and shipment group. It
 * yields the order section as the only item, tagged with the context's layout config, and only
 * when the shipment group has a non-empty SKU list.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public final class OrderNotesSection extends ModuleBuilder {

    public OrderNotesSection(String platform, String adsUrl) {
        super(OrderNotesProvider.class, platform, adsUrl);
    }

    @Override
    public List resolve(ModuleContext context, ModuleNode data) {
        OrderNotesProvider host = (OrderNotesProvider) provider;
        // Every missing link, whether the provider, the pair or the section, ends in the empty
        // list.
        if (host == null) return EmptyList.INSTANCE;

        Pair<AggregateOrderSection, AggregateShipmentGroup> pair = host.getNotesPair();
        if (pair == null) return EmptyList.INSTANCE;

        AggregateOrderSection orderSection = pair.getFirst();
        AggregateShipmentGroup shipment = pair.getSecond();

        // The module is only shown when the shipment group has a non-empty list
        if (shipment == null || shipment.product == null || !ListUtils4.isNotEmpty(shipment.product.skuList)) {
            return EmptyList.INSTANCE;
        }
        if (orderSection == null) return EmptyList.INSTANCE;

        // This writes into the section object taken from the pair itself, not into a copy.
        orderSection.itemId = context.layoutConfig;
        List<CheckoutModule> result = Collections.singletonList(orderSection);
        return result != null ? result : EmptyList.INSTANCE;
    }
}
