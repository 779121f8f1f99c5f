/*
 * Resolves the host's current lifecycle owner to a Fragment and returns FragmentUtils2.forFragment
 * for it with a null second argument, repeating the resolution on every invoke.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryC extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public FragmentViewModelFactoryC(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.forFragment(HostResolver.toFragment(this.$host.getCurrentLifeCycleOwner()), null);
    }
}
