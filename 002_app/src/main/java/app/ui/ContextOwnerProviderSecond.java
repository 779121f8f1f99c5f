/*
 * Returns the activity that ScopeUtils.activityOf resolves from the host's context.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextOwnerProviderSecond extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextOwnerProviderSecond(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is stored; the host's context is read again on every invoke.
        return ScopeUtils.activityOf(this.host.getContext());
    }
}
