/*
 * Produces an ability host for the activity resolved from the host's context by calling
 * FragmentUtils2.ofActivity with null as its second argument.
 */
package app.ui;

import hostutil.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelResolver extends Lambda implements Function0<AbilityHost> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        return FragmentUtils2.ofActivity(HostResolver.requireActivity(this.$host.getContext()), null);
    }

    public ContextViewModelResolver(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
