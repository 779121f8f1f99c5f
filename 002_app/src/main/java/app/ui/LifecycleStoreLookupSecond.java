/*
 * Supplier that requires the owner's current lifecycle owner to be an AssemHost and returns
 * AbilityLocator's result for that host.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleStoreLookupSecond extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public LifecycleStoreLookupSecond(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner locate = this.owner.getCurrentLifeCycleOwner();
        // The owner is read a second time and re-tested; a value that is no longer an AssemHost
        // makes the result null instead of throwing.
        if (!(locate instanceof AssemHost)) {
            locate = null;
        }
        if (locate != null) {
            return AbilityLocator.locate((AssemHost) locate);
        }
        return null;
    }
}
