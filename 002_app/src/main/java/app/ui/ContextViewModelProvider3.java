/*
 * Supplies the result of FragmentUtils2.viewModelProviderOf for the activity resolved from the
 * host's context, with null as the second argument.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelProvider3 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextViewModelProvider3(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached, so each invoke repeats the activity lookup.
        return FragmentUtils2.viewModelProviderOf(ScopeUtils.activityOf(this.host.getContext()), null);
    }
}
