/*
 * Finds the fragment for the host's current lifecycle owner, then asks the assembler provider of
 * that fragment's activity for the fragment's assembler.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import h64.FragmentLookup;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryGetter3 extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    @Override
    public Object invoke() {
        Fragment fragment = FragmentLookup.fragmentOf(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity yields null instead of an assembler, so
        // callers must handle null.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.of(activity).assemblerFor(fragment);
    }

    public FragmentViewModelFactoryGetter3(ComponentOwner host) {
        super(0);
        this.host = host;
    }
}
