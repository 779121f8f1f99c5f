/*
 * Supplies the view model store of the activity that ScopeUtils.activityOf resolves from the
 * host's context.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextStoreProvider2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextStoreProvider2(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is resolved again on each call rather than cached.
        return ScopeUtils.activityOf(this.host.getContext()).getViewModelStore();
    }
}
