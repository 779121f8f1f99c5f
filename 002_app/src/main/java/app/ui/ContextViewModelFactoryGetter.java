/*
 * On every invoke, resolves the activity from the host's context and returns the assembler that
 * its assembler provider gives for that same activity.
 */
package app.ui;

import h64.FragmentLookup;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelFactoryGetter extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    @Override
    public Object invoke() {
        HostActivity activity = FragmentLookup.activityOf(this.host.getContext());
        return AssemblerProvider.of(activity).assemblerFor(activity);
    }

    public ContextViewModelFactoryGetter(ComponentOwner host) {
        super(0);
        this.host = host;
    }
}
