/*
 * Supplier that reads the primary value of the config AssemVMLazyFactory.configOf returns for the
 * held LazyValue, on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateGetterD implements Function0 {
    public final LazyValue holder;

    public ViewModelStateGetterD(LazyValue lazyValue) {
        this.holder = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVMLazyFactory.configOf(this.holder).primary;
    }
}
