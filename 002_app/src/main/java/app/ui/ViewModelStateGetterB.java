/*
 * Supplier that returns the secondary value of the config AssemVMLazyFactory.configOf gives for
 * the held LazyValue, read again on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelStateGetterB implements Function0 {
    public final LazyValue holder;

    public ViewModelStateGetterB(LazyValue lazyValue) {
        this.holder = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVMLazyFactory.configOf(this.holder).secondary;
    }
}
