/*
 * Supplies the ViewModelStore of the host's current lifecycle owner, which has to be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class HostFragmentViewModelStore extends LambdaBase implements Function0<ViewModelStore> {
    public final ComponentOwner host;

    public HostFragmentViewModelStore(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The owner is read again for the cast, so it has to stay the same AssemHost between
            // the check and this call.
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getViewModelStore();
        }
        // Any other owner, including null, throws IllegalStateException.
        throw new IllegalStateException("Check failed.");
    }
}
