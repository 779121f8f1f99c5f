/*
 * Zero-argument function object that builds a new OnlySpaceBehaviorProvider each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BehaviorProviderSupplier extends BaseLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new OnlySpaceBehaviorProvider();
    }

    public BehaviorProviderSupplier() {
        super(0);
    }
}
