/*
 * Supplier that returns the owner's current lifecycle owner only after checking that it is an
 * AssemHost. It throws IllegalStateException otherwise, including for null; the owner is read
 * twice.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerUnchecked extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public LifecycleOwnerUnchecked(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return this.owner.getCurrentLifeCycleOwner();
    }
}
