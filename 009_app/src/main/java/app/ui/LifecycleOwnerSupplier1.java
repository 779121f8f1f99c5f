/*
 * Hands out the lifecycle owner of the owner resolved from the lazy value. The lookup happens on
 * each invocation, not at construction.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerSupplier1 implements Function0<LifecycleOwner> {
    public final LazyValue host;

    public LifecycleOwnerSupplier1(LazyValue lazyValue) {
        host = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final LifecycleOwner invoke() {
        return ViewModelLazyFactory.resolveOwner(host).lifecycleOwner;
    }
}
