/*
 * Resolves the host's Context to its HostActivity and returns FragmentUtils2.forActivity for it
 * with a null second argument; nothing is cached between invokes.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelFactoryC extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public ContextViewModelFactoryC(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.forActivity(HostResolver.toActivity(this.$host.getContext()), null);
    }
}
