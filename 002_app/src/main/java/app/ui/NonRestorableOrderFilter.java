/*
 * Filters the order list that arrives down to the orders that may be restored. It builds a new
 * list and leaves the input unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class NonRestorableOrderFilter implements Transform {
    @Override
    public final Object process(Object arg, Continuation2 continuation) {
        List orders = (List) arg;
        ArrayList restorable = new ArrayList<>();
        for (Object order : orders) {
            NamedItem2 item = (NamedItem2) order;
            // An order is kept only when it is not PENDING and its skipRestore flag is false. An
            // empty input gives an empty list.
            if (item.purchaseState != PurchaseState.PENDING && !item.skipRestore) {
                restorable.add(order);
            }
        }
        return restorable;
    }

    @Override
    public final String getName() {
        return "filter_non_restorable_order";
    }
}
