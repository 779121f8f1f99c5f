/*
 * Returns the ability host that AbilityLocator finds for the host's current lifecycle owner, after
 * checking the owner's type.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleScopeOwnerGetter extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleScopeOwnerGetter(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    // the ability host is looked up from the current owner, which must be an AssemHost
    @Override
    public Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
        boolean isAssemHost = true;
        // An owner that is not an AssemHost, including null, fails here with
        // IllegalStateException, so the lookup below never sees another type.
        if (!(currentLifeCycleOwner instanceof AssemHost)) {
            isAssemHost = false;
        }
        if (!isAssemHost) {
            String message = "Check failed.";
            throw new IllegalStateException(message.toString());
        }
        // The owner is read a second time and used only if it is still an AssemHost; otherwise the
        // method returns null.
        LifecycleOwner resolvedOwner = this.host.getCurrentLifeCycleOwner();
        AbilityHost abilityHost = null;
        if (resolvedOwner instanceof AssemHost) {
            AssemHost assemHost = (AssemHost) resolvedOwner;
            if (assemHost != null) {
                abilityHost = AbilityLocator.locate(assemHost);
            }
        }
        return abilityHost;
    }
}
