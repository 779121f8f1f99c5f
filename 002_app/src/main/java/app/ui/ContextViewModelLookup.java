/*
 * On each call, finds the host's activity from its context and returns the activity-scoped view
 * model that FragmentUtils2 provides for it, passing null as the second argument.
 */
package app.ui;

import lookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextViewModelLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.getActivityViewModel(HostLookup.activityOf(this.host.getContext()), null);
    }
}
