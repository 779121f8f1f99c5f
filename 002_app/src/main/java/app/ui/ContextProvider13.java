/*
 * Maps the host's context to its activity through HostUtils.activityOf each time it is invoked,
 * and returns that activity.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class ContextProvider13 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextProvider13(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return HostUtils.activityOf(this.host.getContext());
    }
}
