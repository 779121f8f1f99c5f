/*
 * Supplies as lifecycle owner the fragment that HostLookup derives from the host's current
 * lifecycle owner, resolving it again on every call.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import host.HostLookup;

import kotlin.jvm.functions.Function0;

public final class HostLifecycleOwnerB extends LambdaBase implements Function0<LifecycleOwner> {
    public final ComponentOwner host;

    public HostLifecycleOwnerB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final LifecycleOwner invoke() {
        return HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner());
    }
}
