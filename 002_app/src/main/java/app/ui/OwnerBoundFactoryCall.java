/*
 * Gets a lifecycle owner through the owner getter, then asks the factory to create a component
 * bound to that owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerBoundFactoryCall implements Function0 {

    public final ComponentFactory factory;
    public final Function0 ownerGetter;

    public OwnerBoundFactoryCall(ComponentFactory factory, CustomLifecycleOwnerGetter ownerGetter) {
        this.factory = factory;
        this.ownerGetter = ownerGetter;
    }

    @Override
    public final Object invoke() {
        // The getter runs first on every invoke, so a missing owner throws before the factory is
        // ever called.
        LifecycleOwner lifecycleOwnerResult = (LifecycleOwner) this.ownerGetter.invoke();
        return this.factory.create(lifecycleOwnerResult);
    }
}
