/*
 * Resolves the activity from the host's context and asks that activity's assembler for the
 * assembler belonging to the activity itself.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextScopeProvider2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextScopeProvider2(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final HostActivity activity = ScopeUtils.activityOf(this.host.getContext());
        // One activity serves both as the source passed to assemblerOf and as the key passed to
        // assemblerFor.
        return AssemblerProvider.assemblerOf(activity).assemblerFor(activity);
    }
}
