/*
 * Uses the host's current lifecycle owner, passed through HostResolver.requireFragment, as the
 * lifecycle owner, so the lifecycle follows that fragment rather than the activity resolved from
 * the context.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import hostutil.HostResolver;

import kotlin.jvm.functions.Function0;

public final class CurrentLifecycleOwnerResolver2 extends Lambda implements Function0<LifecycleOwner> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        return HostResolver.requireFragment(this.$host.getCurrentLifeCycleOwner());
    }

    public CurrentLifecycleOwnerResolver2(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
