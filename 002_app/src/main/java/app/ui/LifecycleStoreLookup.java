/*
 * Supplier that requires the owner's current lifecycle owner to be an AssemHost, then re-reads it
 * and returns what AbilityLocator locates for that host.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleStoreLookup extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public LifecycleStoreLookup(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner locate = this.owner.getCurrentLifeCycleOwner();
        // The second read is tested again; if it is no longer an AssemHost, the result is null
        // rather than an exception.
        if (!(locate instanceof AssemHost)) {
            locate = null;
        }
        if (locate != null) {
            return AbilityLocator.locate((AssemHost) locate);
        }
        return null;
    }
}
