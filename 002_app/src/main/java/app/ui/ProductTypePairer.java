/*
 * Builds a two-item list in which INAPP comes before SUBSCRIPTION. For example, Unit gives [(Unit,
 * INAPP), (Unit, SUBSCRIPTION)].
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Pairs the input with each product type. */
public final class ProductTypePairer extends LambdaBase implements Function1 {
    public ProductTypePairer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ListUtils.listOf(new Pair[]{new Pair(obj, ProductType.INAPP), new Pair(obj, ProductType.SUBSCRIPTION)});
    }
}
