/*
 * Defers view-model creation. When invoked, it first asks the owner provider for a lifecycle
 * owner, which throws on null, then passes that owner to the FragmentScope's create.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ScopedViewModelResolver implements Function0 {
    public final FragmentScope resolver;
    public final Function0 ownerProvider;

    public ScopedViewModelResolver(FragmentScope scope, LifecycleOwnerChecked ownerProvider) {
        this.resolver = scope;
        this.ownerProvider = ownerProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.resolver.create((LifecycleOwner) this.ownerProvider.invoke());
    }
}
