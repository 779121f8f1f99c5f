/*
 * Resolves the host's Context to its HostActivity and returns that activity's ViewModelStore,
 * reading the context again on every invoke rather than caching it.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreC extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public ContextViewModelStoreC(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostResolver.toActivity(this.$host.getContext()).getViewModelStore();
    }
}
