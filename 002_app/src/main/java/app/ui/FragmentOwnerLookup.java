/*
 * Supplier that treats the owner's current lifecycle owner as a fragment. It returns the assembler
 * that the fragment's host activity's AssemblerProvider keeps for that fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public FragmentOwnerLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Fragment fragment = OwnerCasts.toFragment(this.owner.getCurrentLifeCycleOwner());
        HostActivity locate = fragment.getActivity();
        // A fragment not attached to an activity yields null instead of an assembler.
        if (locate == null) {
            return null;
        }
        return AssemblerProvider.of(locate).assemblerFor(fragment);
    }
}
