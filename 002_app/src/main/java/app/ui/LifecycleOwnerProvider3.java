/*
 * Returns the fragment that HostUtils.fragmentOf maps from the host's current lifecycle owner,
 * resolved at call time rather than when the object is built.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerProvider3 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleOwnerProvider3(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return HostUtils.fragmentOf(this.host.getCurrentLifeCycleOwner());
    }
}
