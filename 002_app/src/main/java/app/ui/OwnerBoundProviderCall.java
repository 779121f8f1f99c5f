/*
 * Creates a component from the factory for whatever lifecycle owner the resolver yields at call
 * time.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerBoundProviderCall implements Function0 {

    public final ComponentFactory factory;
    public final Function0 ownerGetter;

    public OwnerBoundProviderCall(ComponentFactory factory, CustomLifecycleOwnerResolver ownerProvider) {
        this.factory = factory;
        this.ownerGetter = ownerProvider;
    }

    @Override
    public final Object invoke() {
        // If the resolver throws for a null owner, create is never reached and no component is
        // built.
        LifecycleOwner lifecycleOwner = (LifecycleOwner)this.ownerGetter.invoke();
        return this.factory.create(lifecycleOwner);
    }
}
