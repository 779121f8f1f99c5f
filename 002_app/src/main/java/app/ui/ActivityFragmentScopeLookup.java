/*
 * On each call, finds the fragment behind the host's current lifecycle owner and returns the
 * assembler that the registry of that fragment's activity holds for the fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import lookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ActivityFragmentScopeLookup extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ActivityFragmentScopeLookup(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        Fragment fragment = HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // If the fragment has no activity, the result is null and no registry is looked up.
        return activity == null ? null : AssemblerRegistry.of(activity).getAssembler(fragment);
    }
}
