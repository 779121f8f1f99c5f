/*
 * Supplier of the owner's current lifecycle owner for a custom view-model scope. A null owner is
 * rejected with IllegalArgumentException, so callers get either a non-null LifecycleOwner or an
 * exception.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerChecked extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public LifecycleOwnerChecked(ComponentOwner componentOwner) {
        super(0);
        this.owner = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        LifecycleOwner locate = this.owner.getCurrentLifeCycleOwner();
        if (locate != null) {
            return locate;
        }
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
