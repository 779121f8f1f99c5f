/*
 * Supplier that casts the owner's context to the host activity and returns that activity's
 * ViewModelStore, read on each call.
 */
package app.ui;

import owners.OwnerCasts;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public ViewModelStoreLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return OwnerCasts.toActivity(this.owner.getContext()).getViewModelStore();
    }
}
