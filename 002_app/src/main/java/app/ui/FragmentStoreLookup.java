/*
 * Supplier that casts the owner's current lifecycle owner to a fragment and returns that
 * fragment's ViewModelStore, read fresh on each call.
 */
package app.ui;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public FragmentStoreLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return OwnerCasts.toFragment(this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
