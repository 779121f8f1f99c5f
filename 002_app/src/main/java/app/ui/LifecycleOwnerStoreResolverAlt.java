/*
 * Looks up the ability host for the host's current lifecycle owner, which is required to be an
 * AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerStoreResolverAlt extends LambdaBase implements Function0 {
    public final CellHost owner;

    public LifecycleOwnerStoreResolverAlt(CellHost cellHost) {
        super(0);
        this.owner = cellHost;
    }

    @Override
    public Object invoke() {
        AbilityHost abilityHost;
        // Any owner that is not an AssemHost, null included, fails here with
        // IllegalStateException, so only an AssemHost reaches the branches below.
        if (this.owner.getCurrentLifeCycleOwner() instanceof AssemHost) {
            LifecycleOwner currentLifeCycleOwner = this.owner.getCurrentLifeCycleOwner();
            if (currentLifeCycleOwner instanceof AssemHost) {
                AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
                if (assemHost != null) {
                    // The ability host comes from AbilityLocator for this AssemHost and is
                    // returned as is.
                    abilityHost = AbilityLocator.abilityHostOf(assemHost);
                } else {
                    abilityHost = null;
                }
            } else {
                abilityHost = null;
            }
            return abilityHost;
        }
        throw new IllegalStateException("Check failed.");
    }
}
