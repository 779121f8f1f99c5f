/*
 * Defers FragmentScope.create until invoke: each call asks the owner provider for a lifecycle
 * owner and passes it to create, so a null owner fails with IllegalArgumentException before create
 * runs.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelLazyFactory2 implements Function0 {
    public final FragmentScope factory;
    public final Function0 ownerProvider;

    public ViewModelLazyFactory2(FragmentScope factory, NonNullLifecycleOwnerProvider ownerProvider) {
        this.factory = factory;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return this.factory.create((LifecycleOwner)this.ownerProvider.invoke());
    }
}
