/*
 * Returns the owner field of the object ViewModelLazyFactory.resolve gives for holder, resolving
 * again on every invoke.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerProviderA implements Function0<LifecycleOwner> {
    public final LazyValue holder;
    public LifecycleOwnerProviderA(LazyValue holder) {
        this.holder = holder;
    }

    @Override
    public final LifecycleOwner invoke() {
        return ViewModelLazyFactory.resolve(holder).owner;
    }
}
