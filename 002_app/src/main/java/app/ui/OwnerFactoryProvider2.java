/*
 * Supplies the result of FragmentUtils2.fragmentModelProviderOf for the fragment resolved from the
 * host's current lifecycle owner, with null as second argument.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryProvider2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public OwnerFactoryProvider2(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The owner is read when invoke runs, not at construction.
        return FragmentUtils2.fragmentModelProviderOf(ScopeUtils.fragmentOf(this.host.getCurrentLifeCycleOwner()), null);
    }
}
