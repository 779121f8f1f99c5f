/*
 * Finds the AbilityHost for the ComponentOwner's current lifecycle owner, which must be an
 * AssemHost. Any other owner throws IllegalStateException. Otherwise AbilityLocator.locate
 * searches from that host, and its result is returned.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ParentScopeProvider extends Lambda implements Function0<AbilityHost> {

    public final ComponentOwner $receiver;

    public ParentScopeProvider(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public AbilityHost invoke() {
        AbilityHost abilityHostLocate = null;
        // The check and the cast below read the owner separately. If the owner changed to a
        // non-AssemHost in between, the cast gives null and the method returns null instead of
        // throwing.
        if (!(this.$receiver.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        LifecycleOwner currentLifeCycleOwner = this.$receiver.getCurrentLifeCycleOwner();
        AssemHost assemHost = currentLifeCycleOwner instanceof AssemHost ? (AssemHost) currentLifeCycleOwner : null;
        if (assemHost != null) {
            abilityHostLocate = AbilityLocator.locate(assemHost);
        }
        return abilityHostLocate;
    }
}
