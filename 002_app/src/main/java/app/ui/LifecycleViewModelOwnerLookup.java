/*
 * Checks that the host's current lifecycle owner is an AssemHost, then returns the OwnerScope that
 * AbilityLocator finds for that host.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelOwnerLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleViewModelOwnerLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        // A null or non-AssemHost owner throws here. The null result below is reached only if the
        // second call to getCurrentLifeCycleOwner returns something that is not an AssemHost.
        if(!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }

        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        boolean isHost = owner instanceof AssemHost;
        OwnerScope scope = null;
        if(isHost) {
            AssemHost assemHost = (AssemHost)owner;
            if(assemHost != null) {
                scope = AbilityLocator.locate(assemHost);
            }
        }

        return scope;
    }
}
