/*
 * Builds an OwnerState on every invoke by asking ownerProvider for a lifecycle owner and handing
 * it to the held FragmentScope's create.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerStateSupplier implements Function0<OwnerState> {
    public final FragmentScope holder;
    public final Function0 ownerProvider;

    public LifecycleOwnerStateSupplier(FragmentScope fragmentScope, Function0 function0) {
        this.holder = fragmentScope;
        this.ownerProvider = function0;
    }

    @Override
    public final OwnerState invoke() {
        FragmentScope fragmentScope;
        fragmentScope = this.holder;
        Object obj = this.ownerProvider.invoke();
        // A provider result that is not a LifecycleOwner throws ClassCastException; no OwnerState
        // is cached between calls.
        return fragmentScope.create((LifecycleOwner) obj);
    }
}
