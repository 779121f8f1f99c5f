/*
 * Produces an ability host for the host's current lifecycle owner, passed through requireFragment,
 * by calling FragmentUtils2.ofFragment with null as its second argument.
 */
package app.ui;

import hostutil.HostResolver;

import kotlin.jvm.functions.Function0;

public final class CurrentViewModelResolver extends Lambda implements Function0<AbilityHost> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        return FragmentUtils2.ofFragment(HostResolver.requireFragment(this.$host.getCurrentLifeCycleOwner()), null);
    }

    public CurrentViewModelResolver(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
