/*
 * Supplies the view model store of the fragment that ScopeUtils.fragmentOf resolves from the
 * host's current lifecycle owner.
 */
package app.ui;

import scope.ScopeUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreProvider4 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentViewModelStoreProvider4(final ComponentOwner hostVar) {
        super(0);
        this.host = hostVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both the owner and the fragment are resolved anew on every call.
        return ScopeUtils.fragmentOf(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
