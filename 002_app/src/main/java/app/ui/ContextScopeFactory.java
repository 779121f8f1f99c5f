/*
 * Each call looks up the activity-level scope: the host's context is mapped to its activity, whose
 * AssemblerProvider supplies the scope keyed by that activity.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class ContextScopeFactory extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextScopeFactory(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        HostActivity activity = HostUtils.activityOf(this.host.getContext());
        return AssemblerProvider.get(activity).scopeOf(activity);
    }
}
