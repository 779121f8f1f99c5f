/*
 * On every call, derives the activity from the host's context and returns
 * FragmentUtils2.forActivity for it, passing null as the second argument.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelFactory extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextViewModelFactory(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentUtils2.forActivity(HostUtils.activityOf(this.host.getContext()), null);
    }
}
