/*
 * Maps the host's context to its activity on every call and returns that activity's
 * ViewModelStore, so the store is scoped to the activity.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class ContextStoreProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextStoreProvider(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return HostUtils.activityOf(this.host.getContext()).getViewModelStore();
    }
}
