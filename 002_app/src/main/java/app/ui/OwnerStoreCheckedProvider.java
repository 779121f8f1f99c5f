/*
 * Returns the AbilityHost that AbilityHosts.of gives for the host's current lifecycle owner, after
 * requiring that owner to be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreCheckedProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerStoreCheckedProvider(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A null or non-AssemHost owner throws IllegalStateException here, before any lookup
        // happens.
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read and tested a second time; only if it is still an AssemHost is it
        // passed to AbilityHosts.of, otherwise abilityHost stays null and null is returned.
        final LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        final boolean checkedInstanceOf = currentLifeCycleOwner instanceof AssemHost;
        AbilityHost abilityHost = null;
        if (checkedInstanceOf) {
            AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
            if (assemHost != null) {
                abilityHost = AbilityHosts.of(assemHost);
            }
        }
        return abilityHost;
    }
}
