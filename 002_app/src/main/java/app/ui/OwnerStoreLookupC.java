/*
 * Deferred lookup that resolves the ability host through AbilityLocator.locate for the component's
 * current lifecycle owner. It throws IllegalStateException unless that owner is an AssemHost when
 * called.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreLookupC extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerStoreLookupC(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The owner is fetched again after the check. If it has changed to a non-AssemHost in
        // between, the result is null, not an exception.
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        boolean isAssemHost = currentLifeCycleOwner instanceof AssemHost;
        AbilityHost abilityHost = null;
        if (isAssemHost) {
            AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
            if (assemHost != null) {
                abilityHost = AbilityLocator.locate(assemHost);
            }
        }
        return abilityHost;
    }
}
