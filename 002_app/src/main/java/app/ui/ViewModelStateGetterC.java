/*
 * Supplier that returns the secondary value of the config AssemVMLazyFactory.configOf yields for
 * the held LazyValue, fetched anew on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateGetterC implements Function0 {
    public final LazyValue holder;

    public ViewModelStateGetterC(LazyValue lazyValue) {
        this.holder = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVMLazyFactory.configOf(this.holder).secondary;
    }
}
