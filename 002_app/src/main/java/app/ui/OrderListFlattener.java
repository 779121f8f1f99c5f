/*
 * Flattens an iterable of lists into one flat list of their items, keeping their order.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class OrderListFlattener extends LambdaBase implements Function1 {
    public OrderListFlattener() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return CollectionUtils.flatten((Iterable) obj);
    }
}
