/*
 * On each call, gets a lifecycle owner from ownerLookup and passes it to the factory's create.
 * Because the constructor takes a NonNullLifecycleOwnerLookup, a null owner throws before create
 * runs.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelResolver implements Function0 {
    public final ComponentFactory factory;
    public final Function0 ownerLookup;

    public ViewModelResolver(ComponentFactory factory, NonNullLifecycleOwnerLookup ownerLookup) {
        this.factory = factory;
        this.ownerLookup = ownerLookup;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.factory.create(((LifecycleOwner)this.ownerLookup.invoke()));
    }
}
