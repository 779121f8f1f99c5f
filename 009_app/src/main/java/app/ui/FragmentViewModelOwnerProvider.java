/*
 * Locates the ability host for the host's current lifecycle owner through AbilityLocator, first
 * requiring that owner to be an AssemHost and throwing IllegalStateException otherwise.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelOwnerProvider extends LambdaBase implements Function0<AbilityHost> {
    public final ComponentOwner host;

    public FragmentViewModelOwnerProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            String message = "Check failed.";
            throw new IllegalStateException(message);
        }
        LifecycleOwner obj = this.host.getCurrentLifeCycleOwner();
        AbilityHost abilityHost = null;
        // The owner is read again here, and if this second read is not an AssemHost the method
        // returns null instead of throwing.
        if (obj instanceof AssemHost) {
            AssemHost assemHost = (AssemHost) obj;
            if (assemHost != null) {
                abilityHost = AbilityLocator.locate(assemHost);
            }
        }
        return abilityHost;
    }
}
