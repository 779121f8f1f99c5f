/*
 * Pass-through step that reports a metric for each product's orders. It takes the product id and
 * type from the nested pair. It dispatches an UnAckQueryEvent task carrying them, together with
 * the order list and this step, and then returns its input unchanged.
 */
package app.ui;

import java.util.List;

import kotlin.Pair;

public final class UnAckQueryStep implements Transform {
    public final IapClient iapClient;
    public final EventDispatcher9 dispatcher;

    public UnAckQueryStep(IapClient iapClient, EventDispatcher9 dispatcher) {
        this.iapClient = iapClient;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object process(Object arg, Continuation2 continuation) {
        Pair pair = (Pair) arg;
        // The input must be a Pair of (Pair(productId, productType), orders); any other shape
        // fails the casts with a ClassCastException.
        ProductId productId = (ProductId) ((Pair) pair.getFirst()).getFirst();
        List<NamedItem2> orders = (List<NamedItem2>) pair.getSecond();
        ProductType productType = (ProductType) ((Pair) pair.getFirst()).getSecond();

        dispatcher.dispatch(new MetricTask(
            UnAckQueryEvent.INSTANCE,
            new UnAckQueryLambda(productId, orders, productType, this)
        ));

        // The same pair goes downstream, so later steps such as OrderItemMapper see the original
        // product data and orders.
        return pair;
    }

    @Override
    public final String getName() {
        return "query_un_ack";
    }
}
