/*
 * Supplier that casts the owner's current lifecycle owner to a fragment and returns
 * FragmentUtils2.forFragment for it, passing null as the second argument.
 */
package app.ui;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public FragmentViewModelLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.forFragment(OwnerCasts.toFragment(this.owner.getCurrentLifeCycleOwner()), null);
    }
}
