/*
 * Uses the activity resolved from the host's context as the lifecycle owner, so the lifecycle
 * follows that activity rather than the host's current owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import hostutil.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextLifecycleOwner extends Lambda implements Function0<LifecycleOwner> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        return HostResolver.requireActivity(this.$host.getContext());
    }

    public ContextLifecycleOwner(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
