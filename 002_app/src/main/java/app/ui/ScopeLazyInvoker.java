/*
 * Defers scope creation: each call fetches a lifecycle owner from the provider and asks the
 * FragmentScope to create a scope for it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopeLazyInvoker implements Function0 {
    public final FragmentScope scopeFactory;
    public final Function0 ownerProvider;

    @Override
    public final Object invoke() {
        // The cast holds because NonNullOwnerProvider either returns a LifecycleOwner or throws.
        return this.scopeFactory.create((LifecycleOwner) this.ownerProvider.invoke());
    }

    public ScopeLazyInvoker(FragmentScope fragmentScope, NonNullOwnerProvider nonNullOwnerProvider) {
        this.scopeFactory = fragmentScope;
        this.ownerProvider = nonNullOwnerProvider;
    }
}
