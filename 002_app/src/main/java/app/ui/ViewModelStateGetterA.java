/*
 * Supplier that reads the primary value from the config AssemVMLazyFactory.configOf returns for
 * the held LazyValue, once per call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateGetterA implements Function0 {
    public final LazyValue holder;

    public ViewModelStateGetterA(LazyValue lazyValue) {
        this.holder = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVMLazyFactory.configOf(this.holder).primary;
    }
}
