/*
 * Supplies the ViewModelStore of the activity found from the host's context, looked up again on
 * every call, so view models obtained with it are scoped to that activity.
 */
package app.ui;

import lookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextViewModelStoreLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        return HostLookup.activityOf(this.host.getContext()).getViewModelStore();
    }
}
