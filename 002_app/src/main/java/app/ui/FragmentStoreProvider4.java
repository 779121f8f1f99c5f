/*
 * Supplies the view model store of the fragment that ScopeUtils.fragmentOf resolves from the
 * host's current lifecycle owner.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreProvider4 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentStoreProvider4(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Owner and fragment are both resolved anew on every call.
        return ScopeUtils.fragmentOf(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
