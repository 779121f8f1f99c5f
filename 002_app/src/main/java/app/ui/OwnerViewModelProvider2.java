/*
 * Supplies the result of FragmentUtils2.fragmentModelProviderOf for the fragment that
 * ScopeUtils.fragmentOf resolves from the host's current lifecycle owner, passing null as second
 * argument.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelProvider2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerViewModelProvider2(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The owner is read when invoke runs, not at construction.
        return FragmentUtils2.fragmentModelProviderOf(ScopeUtils.fragmentOf(this.host.getCurrentLifeCycleOwner()), null);
    }
}
