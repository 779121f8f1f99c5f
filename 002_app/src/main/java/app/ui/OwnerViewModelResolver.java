/*
 * Requires the host's current lifecycle owner to be an AssemHost, throwing
 * IllegalStateException("Check failed.") otherwise, and then returns the AbilityHost that
 * AbilityLocator finds for it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelResolver extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerViewModelResolver(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is fetched again here; a value that is not an AssemHost is turned into null,
        // and null is then returned without calling AbilityLocator.
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        AbilityHost abilityHost = null;
        if (!(currentLifeCycleOwner instanceof AssemHost)) {
            currentLifeCycleOwner = null;
        }
        AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
        if (assemHost != null) {
            abilityHost = AbilityLocator.locate(assemHost);
        }
        return abilityHost;
    }
}
