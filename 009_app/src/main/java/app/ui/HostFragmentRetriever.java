/*
 * Finds the Assembler for the fragment that HostLookup derives from the host's current lifecycle
 * owner, using AssemblerProvider scoped to that fragment's activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import host.HostLookup;

import kotlin.jvm.functions.Function0;

public final class HostFragmentRetriever extends LambdaBase implements Function0<Assembler> {
    public final ComponentOwner host;

    public HostFragmentRetriever(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public final Assembler invoke() {
        Fragment fragment = HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment that has no activity yields null instead of an Assembler, so callers must
        // handle null.
        if (activity != null) {
            return AssemblerProvider.of(activity).get(fragment);
        }
        return null;
    }
}
