/*
 * Reads the lifecycleOwner field from the owner that LazyOwnerResolver resolves for the held
 * LazyValue, at call time.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerSupplierB2 implements Function0<LifecycleOwner> {
    public final LazyValue holder;

    @Override
    public final Object invoke() {
        return LazyOwnerResolver.resolve(this.holder).lifecycleOwner;
    }

    public LifecycleOwnerSupplierB2(LazyValue holder) {
        this.holder = holder;
    }
}
