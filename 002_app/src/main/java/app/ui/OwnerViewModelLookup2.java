/*
 * Finds the AbilityHost for the host's current lifecycle owner, which must be an AssemHost; any
 * other owner, null included, fails with IllegalStateException before any lookup.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelLookup2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerViewModelLookup2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read a second time; if it is not an AssemHost at that point, the cast
        // target becomes null and null is returned without calling AbilityLocator.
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
