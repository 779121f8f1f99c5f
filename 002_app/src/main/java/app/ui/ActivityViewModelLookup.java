/*
 * Supplier that casts the owner's context to the host activity and returns
 * FragmentUtils2.forActivity for it, passing null as the second argument.
 */
package app.ui;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public ActivityViewModelLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.forActivity(OwnerCasts.toActivity(this.owner.getContext()), null);
    }
}
