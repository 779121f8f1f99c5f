/*
 * Zero-argument factory typed as ItemDecorationBase that returns a new TrackingHelper on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultPlaceholderSupplier extends LambdaBase implements Function0<ItemDecorationBase> {
    public DefaultPlaceholderSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TrackingHelper();
    }
}
