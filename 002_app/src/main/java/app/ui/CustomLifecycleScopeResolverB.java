/*
 * Deferred resolver that combines a ComponentFactory with CustomLifecycleOwnerLookupB. Every
 * invoke fetches the current owner through the lookup, which throws on null, and returns what
 * factory.create builds for it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleScopeResolverB implements Function0 {
    public final ComponentFactory factory;
    public final Function0 ownerLookup;

    public CustomLifecycleScopeResolverB(ComponentFactory componentFactory, CustomLifecycleOwnerLookupB customLifecycleOwnerLookupB) {
        this.factory = componentFactory;
        this.ownerLookup = customLifecycleOwnerLookupB;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.factory.create((LifecycleOwner) this.ownerLookup.invoke());
    }
}
