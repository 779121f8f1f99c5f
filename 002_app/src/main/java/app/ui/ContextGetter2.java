/*
 * Returns the activity that HostUtils.activityOf derives from the host's context, resolving it
 * afresh on every call.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class ContextGetter2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextGetter2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return HostUtils.activityOf(this.host.getContext());
    }
}
