/*
 * Pairs a ComponentFactory with a NonNullLifecycleOwnerB; each invoke fetches a fresh owner and
 * returns whatever create builds from it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

// Resolves the owner lazily and hands it to the factory.
public final class ResolvedLifecycleScopeB implements Function0 {
    public final ComponentFactory $resolver;
    public final Function0 $ownerSupplier;

    public ResolvedLifecycleScopeB(ComponentFactory componentFactory, NonNullLifecycleOwnerB nonNullLifecycleOwnerB) {
        this.$resolver = componentFactory;
        this.$ownerSupplier = nonNullLifecycleOwnerB;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // When the host has no owner, the supplier throws IllegalArgumentException, so create is
        // never reached and the exception propagates to the caller.
        return this.$resolver.create((LifecycleOwner) this.$ownerSupplier.invoke());
    }
}
