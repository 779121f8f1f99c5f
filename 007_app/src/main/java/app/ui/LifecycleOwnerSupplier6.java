/*
 * Supplies the owner field of the holder that ViewModelLazyFactory.holderOf returns for the held
 * LazyValue, looked up again on every invoke.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerSupplier6 implements Function0<LifecycleOwner> {
    public final LazyValue source;

    public LifecycleOwnerSupplier6(LazyValue lazyValue) {
        this.source = lazyValue;
    }

    @Override
    public final LifecycleOwner invoke() {
        LazyValue lazyValue;
        lazyValue = this.source;
        return ViewModelLazyFactory.holderOf(lazyValue).owner;
    }
}
