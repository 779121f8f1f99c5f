/*
 * Deferred lookup that resolves the ability host for the component's current lifecycle owner when
 * it is called. It throws IllegalStateException if that owner is not an AssemHost, and otherwise
 * passes the owner to AbilityLocator.locate.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ViewModelOwnerLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The owner is fetched a second time. If it is no longer an AssemHost by then, the method
        // returns null instead of throwing.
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
