/*
 * Resolves the host's current lifecycle owner to a Fragment and returns that fragment's
 * ViewModelStore, repeating the resolution on every invoke.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreC extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public FragmentViewModelStoreC(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostResolver.toFragment(this.$host.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
