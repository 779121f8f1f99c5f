/*
 * Supplies the ViewModelStore of the activity reached from the host's context, resolving that
 * activity anew on each invocation so the store is the activity's own.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStore2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextViewModelStore2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return HostUtils.activityOf(this.host.getContext()).getViewModelStore();
    }
}
