/*
 * Supplier that checks the owner's current lifecycle owner is an AssemHost, throwing
 * IllegalStateException otherwise, null included. It then reads and returns the owner again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerUnchecked2 extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public LifecycleOwnerUnchecked2(ComponentOwner componentOwner) {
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
