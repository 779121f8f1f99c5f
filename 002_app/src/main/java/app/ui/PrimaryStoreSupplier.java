/*
 * Function0 that builds a new EffectStore on every call, so instances are never shared.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryStoreSupplier extends LambdaBase implements Function0 {
    public PrimaryStoreSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EffectStore();
    }
}
