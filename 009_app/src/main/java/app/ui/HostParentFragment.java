/*
 * Supplies the OwnerScope that AbilityLocator.scopeOf gives for the host's current lifecycle
 * owner, which has to be an AssemHost at the first check.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class HostParentFragment extends LambdaBase implements Function0<OwnerScope> {
    public final ComponentOwner host;

    public HostParentFragment(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final OwnerScope invoke() {
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The owner is read again and kept only if it is still an AssemHost; otherwise it
            // becomes null.
            LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
            if (!(currentLifeCycleOwner instanceof AssemHost)) {
                currentLifeCycleOwner = null;
            }
            AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
            if (assemHost != null) {
                return AbilityLocator.scopeOf(assemHost);
            }
            // This path returns null instead of throwing.
            return null;
        }
        // An owner that fails the first check, including null, throws IllegalStateException.
        throw new IllegalStateException("Check failed.");
    }
}
