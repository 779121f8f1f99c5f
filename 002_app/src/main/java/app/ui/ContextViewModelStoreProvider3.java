/*
 * Supplies, on each call, the view model store of the activity that ScopeUtils.activityOf resolves
 * from the host's context.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreProvider3 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextViewModelStoreProvider3(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is looked up again on every invoke instead of being cached.
        return ScopeUtils.activityOf(this.host.getContext()).getViewModelStore();
    }
}
