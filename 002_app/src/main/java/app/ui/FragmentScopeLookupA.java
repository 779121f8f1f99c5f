/*
 * Deferred lookup that finds the fragment for the component's current lifecycle owner. It then
 * calls forOwner with that fragment on what AssemblerProvider.get returns for the fragment's
 * activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class FragmentScopeLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public FragmentScopeLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Fragment fragment = HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity yields null rather than an error.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.get(activity).forOwner(fragment);
    }
}
