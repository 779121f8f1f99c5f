/*
 * Cell that supplies the order-notes pair. It asks the host for a ShopOrderProvider and reads the
 * pair from that provider's current shop order state.
 */
package app.ui;

import kotlin.Pair;

public final class OrderNotesCell extends BaseOspDelegate implements OrderNotesProvider {

    public final CellHost2 cellHost;

    public OrderNotesCell(CellHost2 cellHost) {
        this.cellHost = cellHost;
    }

    @Override
    public CellState createState() {
        return new OrderNotesCellState(0);
    }

    @Override
    public Pair<AggregateOrderSection, AggregateShipmentGroup> getNotesPair() {
        ShopOrderProvider provider = cellHost.getService(ShopOrderProvider.class);
        // Returns null when either the provider or its state is missing; OrderNotesSection treats
        // null as nothing to show.
        if (provider == null) return null;
        ShopOrderState state = provider.getShopOrderState();
        return state != null ? state.pair : null;
    }
}
