/*
 * Turns a ((productId, productType), orders) pair into one EmptyRequest per order, with every
 * request sharing the same product id and purchase type.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class OrderItemMapper extends LambdaBase implements Function1 {
    public OrderItemMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) pair.getFirst();
        List<NamedItem2> orders = (List<NamedItem2>) pair.getSecond();
        // The capacity is sized from the order list, so for example 3 orders give room for 3
        // requests.
        List<EmptyRequest> requests = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(orders, 10));
        for (NamedItem2 order : orders) {
            // Only SUBSCRIPTION maps to PurchaseType.SUBSCRIPTION; every other product type, INAPP
            // included, becomes PurchaseType.INAPP.
            PurchaseType purchaseType = (((ProductType) pair2.getSecond()) == ProductType.SUBSCRIPTION) ? PurchaseType.SUBSCRIPTION : PurchaseType.INAPP;
            requests.add(new EmptyRequest((ProductId) pair2.getFirst(), purchaseType, order));
        }
        return requests;
    }
}
