/*
 * Supplies a lifecycle owner captured at construction, returning the same instance on every call.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerProvider extends LambdaBase implements Function0<LifecycleOwner> {
    public final LifecycleOwner owner;

    public LifecycleOwnerProvider(LifecycleOwner lifecycleOwner) {
        super(0);
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
