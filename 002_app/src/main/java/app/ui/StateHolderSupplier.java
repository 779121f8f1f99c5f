/*
 * Each invoke returns a fresh DefaultStateStore; nothing is cached, so every caller gets its own
 * store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateHolderSupplier extends LambdaBase implements Function0 {

    @Override
    public Object invoke() {
        return new DefaultStateStore<>();
    }

    public StateHolderSupplier() {
        super(0);
    }
}
