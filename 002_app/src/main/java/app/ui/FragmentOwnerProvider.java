/*
 * Returns the fragment that ScopeUtils.fragmentOf resolves from the host's current lifecycle
 * owner.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentOwnerProvider(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The owner is read at call time, so each invoke reflects the host's current owner.
        return ScopeUtils.fragmentOf(this.host.getCurrentLifeCycleOwner());
    }
}
