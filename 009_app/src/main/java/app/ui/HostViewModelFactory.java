/*
 * Supplies the default ViewModelProvider.Factory of the host's current lifecycle owner, which has
 * to be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class HostViewModelFactory extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final ComponentOwner host;

    public HostViewModelFactory(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The owner is read again for the cast, so it has to stay the same AssemHost between
            // the check and this call.
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        // Any other owner, including null, throws IllegalStateException.
        throw new IllegalStateException("Check failed.");
    }
}
