/*
 * Supplies the host's current lifecycle owner, but only when it is an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class HostFragmentOwner extends LambdaBase implements Function0<LifecycleOwner> {
    public final ComponentOwner host;

    public HostFragmentOwner(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final LifecycleOwner invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The owner is read a second time here, so it has to stay the same between the check
            // and the return.
            return this.host.getCurrentLifeCycleOwner();
        }
        // Any other owner, including null, fails with IllegalStateException.
        throw new IllegalStateException("Check failed.");
    }
}
