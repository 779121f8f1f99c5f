/*
 * Deferred lookup of the ability host for the component's current lifecycle owner. An owner that
 * is null or not an AssemHost raises IllegalStateException; otherwise AbilityLocator.locate gives
 * the result.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerLookupB extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ViewModelOwnerLookupB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The owner is read again here. A non-AssemHost value at this point yields null rather
        // than an exception.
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
