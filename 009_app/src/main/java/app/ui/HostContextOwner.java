/*
 * Supplies as lifecycle owner the activity that HostLookup finds from the host's context, looking
 * it up again on every call rather than caching it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import host.HostLookup;

import kotlin.jvm.functions.Function0;

public final class HostContextOwner extends LambdaBase implements Function0<LifecycleOwner> {
    public final ComponentOwner host;

    public HostContextOwner(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final LifecycleOwner invoke() {
        return HostLookup.activityOf(this.host.getContext());
    }
}
