/*
 * Deferred resolver that pairs a ComponentFactory with CustomLifecycleOwnerLookupA. Each invoke
 * asks the lookup for the current owner and passes it to factory.create, so a null owner surfaces
 * as IllegalArgumentException from the lookup.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleScopeResolverA implements Function0 {
    public final ComponentFactory factory;
    public final Function0 ownerLookup;

    public CustomLifecycleScopeResolverA(ComponentFactory componentFactory, CustomLifecycleOwnerLookupA customLifecycleOwnerLookupA) {
        this.factory = componentFactory;
        this.ownerLookup = customLifecycleOwnerLookupA;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.factory.create((LifecycleOwner) this.ownerLookup.invoke());
    }
}
