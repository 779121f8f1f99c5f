/*
 * Asks the resolver to create a result for the lifecycle owner produced by the owner supplier,
 * evaluating both only when invoked.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ResolvedOwnerViewModelProvider implements Function0 {
    public final ComponentFactory resolver;
    /**
     * Held as Function0, but the constructor accepts only a NonNullOwnerProvider2, so a null owner
     * throws there before create is reached.
     */
    public final Function0 ownerSupplier;

    public ResolvedOwnerViewModelProvider(final ComponentFactory resolver, final NonNullOwnerProvider2 ownerSupplier) {
        super();
        this.resolver = resolver;
        this.ownerSupplier = ownerSupplier;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The cast matches what the supplier returns, a LifecycleOwner.
        return this.resolver.create((LifecycleOwner) this.ownerSupplier.invoke());
    }
}
