/*
 * Creates a holder lazily by asking the component factory to build one for the lifecycle owner the
 * stored function returns at call time.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderSupplierB implements Function0<ViewModelHolder2> {
    public final ComponentFactory factory;
    public final Function0 lifecycleOwnerGetter;

    @Override
    public final Object invoke() {
        // The cast fails with ClassCastException if the getter returns a non-LifecycleOwner.
        return this.factory.create((LifecycleOwner) this.lifecycleOwnerGetter.invoke());
    }

    public ViewModelProviderSupplierB(ComponentFactory factory, Function0 lifecycleOwnerGetter) {
        this.factory = factory;
        this.lifecycleOwnerGetter = lifecycleOwnerGetter;
    }
}
