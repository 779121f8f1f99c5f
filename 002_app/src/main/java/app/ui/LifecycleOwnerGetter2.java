/*
 * On every invocation, resolves the fragment that corresponds to the host's current lifecycle
 * owner and returns it.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerGetter2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleOwnerGetter2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return HostUtils.fragmentOf(this.host.getCurrentLifeCycleOwner());
    }
}
