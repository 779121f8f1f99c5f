/*
 * Requires the host's current lifecycle owner to be an AssemHost and returns what
 * AbilityLocator.locate finds for it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerHostResolverA extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public LifecycleOwnerHostResolverA(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // A null owner also fails instanceof, so both a null owner and a non-AssemHost owner throw
        // IllegalStateException with "Check failed.".
        if (!(this.$host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        LifecycleOwner currentLifeCycleOwner = this.$host.getCurrentLifeCycleOwner();
        AssemHost assemHost = null;
        if (currentLifeCycleOwner instanceof AssemHost) {
            assemHost = (AssemHost) currentLifeCycleOwner;
        }
        // Null comes back only if the second read of the owner no longer yields an AssemHost.
        if (assemHost != null) {
            return AbilityLocator.locate(assemHost);
        }
        return null;
    }
}
