/*
 * Resolves the host's current lifecycle owner to a Fragment and returns what the AssemblerProvider
 * of that fragment's activity looks up for the fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class FragmentVmFactoryLookupA extends ArityLambda implements Function0 {
    public final ComponentOwner $host;

    public FragmentVmFactoryLookupA(ComponentOwner componentOwner) {
        super(0);
        this.$host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Fragment fragment = HostResolver.toFragment(this.$host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment with no activity yields null instead of a lookup, so callers must accept
        // null.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.of(activity).lookup(fragment);
    }
}
