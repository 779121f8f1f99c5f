/*
 * On every invocation, resolves the fragment behind the host's current lifecycle owner and returns
 * the scope that its activity's AssemblerProvider holds for that fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import host.HostUtils;

import kotlin.jvm.functions.Function0;

public final class FragmentScopeFactory extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentScopeFactory(ComponentOwner host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Fragment fragment = HostUtils.fragmentOf(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // While the fragment is detached from an activity, null is returned and AssemblerProvider
        // is never consulted.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.get(activity).scopeOf(fragment);
    }
}
