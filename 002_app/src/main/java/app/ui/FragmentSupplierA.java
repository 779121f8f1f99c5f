/*
 * Resolves the host's current lifecycle owner as a Fragment and returns the assembler provider's
 * entry for that fragment, found through the fragment's activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import hostowner.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplierA extends LambdaBase implements Function0<Object> {
    public final ComponentOwner host;

    public FragmentSupplierA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override
    public Object invoke() {
        Fragment fragment = OwnerCasts.asFragment(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment with no attached activity yields null instead of a lookup, so callers must
        // accept null.
        if (activity == null) {
            return null;
        }
        return AssemblerProvider.from(activity).forFragment(fragment);
    }
}
