/*
 * Defers scope creation: each call fetches a lifecycle owner from the provider and asks the
 * FragmentScope to create a scope for it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopeLazyInvokerAlt implements Function0 {
    public final FragmentScope scopeFactory;
    public final Function0 ownerProvider;

    @Override
    public final Object invoke() {
        // The cast holds because NonNullOwnerProviderAlt either returns a LifecycleOwner or
        // throws.
        return this.scopeFactory.create((LifecycleOwner) this.ownerProvider.invoke());
    }

    public ScopeLazyInvokerAlt(FragmentScope fragmentScope, NonNullOwnerProviderAlt nonNullOwnerProviderAlt) {
        this.scopeFactory = fragmentScope;
        this.ownerProvider = nonNullOwnerProviderAlt;
    }
}
