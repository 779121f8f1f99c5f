/*
 * Supplier that casts the owner's current lifecycle owner to a fragment and returns the assembler
 * its host activity's provider keeps for that fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerLookupSecond extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public FragmentOwnerLookupSecond(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Fragment fragment = OwnerCasts.toFragment(this.owner.getCurrentLifeCycleOwner());
        HostActivity locate = fragment.getActivity();
        // A detached fragment has no activity, so null is returned instead of an assembler.
        if (locate == null) {
            return null;
        }
        return AssemblerProvider.of(locate).assemblerFor(fragment);
    }
}
