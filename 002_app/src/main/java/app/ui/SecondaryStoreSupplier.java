/*
 * Function0 that builds a new EffectStoreLite on every call; nothing is cached between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SecondaryStoreSupplier extends LambdaBase implements Function0 {
    public SecondaryStoreSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EffectStoreLite();
    }
}
