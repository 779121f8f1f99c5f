/*
 * On each call, finds the activity behind the host's context and returns the assembler that the
 * activity's own registry holds for the activity itself, not for a fragment.
 */
package app.ui;

import lookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ActivityScopeLookup2 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ActivityScopeLookup2(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        HostActivity activity = HostLookup.activityOf(this.host.getContext());
        return AssemblerRegistry.of(activity).getAssembler(activity);
    }
}
