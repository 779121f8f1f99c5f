/*
 * Returns the activity that ScopeUtils.activityOf resolves from the host's context.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextOwnerProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextOwnerProvider(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is stored; the host's context is read on every invoke.
        return ScopeUtils.activityOf(this.host.getContext());
    }
}
