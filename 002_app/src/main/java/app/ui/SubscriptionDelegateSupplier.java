/*
 * Zero-argument function object that returns a new SubscriptionDelegate each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SubscriptionDelegateSupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new SubscriptionDelegate();
    }

    public SubscriptionDelegateSupplier() {
        super(0);
    }
}
