/*
 * Cell that exposes the order section, the first element of the shop order state's pair, as the
 * payment method. It reads that section through the host's ShopOrderProvider on each call.
 */
package app.ui;

import kotlin.Pair;

public final class PaymentMethodCell extends BaseOspDelegate implements PaymentMethodSource {

    public final CellHost2 cellHost;

    public PaymentMethodCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new PaymentMethodCellState(0);
    }

    @Override
    public AggregateOrderSection getPaymentMethod() {
        ShopOrderProvider provider = cellHost.getService(ShopOrderProvider.class);
        // Returns null if the provider, its state or the pair is missing;
        // OrderNotesStarlingSection then builds its note item with every field null.
        if (provider == null) return null;
        ShopOrderState state = provider.getShopOrderState();
        if (state == null) return null;
        Pair<AggregateOrderSection, AggregateShipmentGroup> pair = state.pair;
        return pair != null ? pair.getFirst() : null;
    }
}
