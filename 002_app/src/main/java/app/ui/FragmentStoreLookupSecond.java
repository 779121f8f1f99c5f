/*
 * Supplier that casts the owner's current lifecycle owner to a fragment and returns that
 * fragment's ViewModelStore, looked up on every call.
 */
package app.ui;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreLookupSecond extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public FragmentStoreLookupSecond(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return OwnerCasts.toFragment(this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
