/*
 * Each call maps the host's current lifecycle owner to its fragment, then asks the
 * AssemblerProvider tied to that fragment's activity for the scope it keeps for the fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentScopeProvider extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentScopeProvider(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Fragment fragment = HostUtils.fragmentOf(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment that has no activity yields null instead of a scope, so callers must handle a
        // missing scope.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.get(activity).scopeOf(fragment);
    }
}
