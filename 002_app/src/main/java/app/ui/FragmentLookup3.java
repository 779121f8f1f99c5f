/*
 * Returns the fragment that HostLookup derives from the host's current lifecycle owner, worked out
 * on each call and not fixed at construction.
 */
package app.ui;

import lookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class FragmentLookup3 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentLookup3(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner());
    }
}
