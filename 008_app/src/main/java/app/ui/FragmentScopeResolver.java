/*
 * Supplies creation extras for a view model scoped to the host's current fragment, asking the
 * provider of that fragment's activity for the fragment's extras.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import hostutil.HostResolver;

import kotlin.jvm.functions.Function0;

public final class FragmentScopeResolver extends Lambda implements Function0<CreationExtras2> {
    public final CellHost $host;

    @Override
    public Object invoke() {
        Fragment fragment = HostResolver.requireFragment(this.$host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment with no activity yields null extras here rather than an exception.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.of(activity).extrasFor(fragment);
    }

    public FragmentScopeResolver(CellHost cellHost) {
        super(0);
        this.$host = cellHost;
    }
}
