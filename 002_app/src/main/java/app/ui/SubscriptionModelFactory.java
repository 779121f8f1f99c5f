/*
 * Zero-argument factory function returning a new SubscribeExecutor on every invocation, never a
 * cached one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubscriptionModelFactory extends LambdaBase implements Function0 {
    public SubscriptionModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SubscribeExecutor();
    }
}
