/*
 * Looks up the ability host for the host's current lifecycle owner through AbilityLocator.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CurrentOwnerScopeResolver extends Lambda implements Function0<AbilityHost> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        // An owner that is not an AssemHost, null included, fails here with IllegalStateException
        // and the message "Check failed."
        if (!(this.$host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner currentLifeCycleOwner = this.$host.getCurrentLifeCycleOwner();
        AbilityHost abilityHost = null;
        // The owner is read and type-tested a second time; if this second read is not an
        // AssemHost, the result stays null instead of failing.
        AssemHost assemHost = currentLifeCycleOwner instanceof AssemHost ? (AssemHost) currentLifeCycleOwner : null;
        if (assemHost != null) {
            abilityHost = AbilityLocator.abilityHostOf(assemHost);
        }
        return abilityHost;
    }

    public CurrentOwnerScopeResolver(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
