/*
 * Turns the host's context into its activity and returns the scope AssemblerProvider keeps for
 * that same activity, looked up afresh on each call.
 */
package app.ui;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class ContextScopeProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextScopeProvider(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        HostActivity activity = HostUtils.activityOf(this.host.getContext());
        return AssemblerProvider.get(activity).scopeOf(activity);
    }
}
