/*
 * Returns whatever FragmentUtils2.forActivity gives for the activity derived from the host's
 * context, with null as the second argument, resolved at call time.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelProvider2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextViewModelProvider2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentUtils2.forActivity(HostUtils.activityOf(this.host.getContext()), null);
    }
}
