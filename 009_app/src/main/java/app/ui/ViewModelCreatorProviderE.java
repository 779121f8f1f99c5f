/*
 * Builds a ScopeHolder on each invoke by asking ownerProvider for an owner and passing it to
 * creator.create.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelCreatorProviderE implements Function0<ScopeHolder> {
    public final FragmentScope creator;
    public final Function0 ownerProvider;

    public ViewModelCreatorProviderE(
        FragmentScope creator,
        Function0 ownerProvider
    ) {
        this.creator = creator;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ScopeHolder invoke() {
        // The owner is fetched at call time, not at construction; a non-null value that is not a
        // LifecycleOwner throws ClassCastException here.
        return creator.create((LifecycleOwner) ownerProvider.invoke());
    }
}
