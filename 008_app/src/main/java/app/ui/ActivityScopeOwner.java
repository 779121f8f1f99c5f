/*
 * Supplies creation extras for a view model scoped to the host's activity: it resolves the
 * activity from the host's context, then asks that activity's provider for the extras belonging to
 * that same activity.
 */
package app.ui;

import hostutil.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ActivityScopeOwner extends Lambda implements Function0<CreationExtras2> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        HostActivity hostActivity = HostResolver.requireActivity(this.$host.getContext());
        return AssemblerProvider.of(hostActivity).extrasFor(hostActivity);
    }

    public ActivityScopeOwner(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
