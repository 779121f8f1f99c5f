/*
 * Supplier of the owner's current lifecycle owner for a custom view-model scope. It throws
 * IllegalArgumentException instead of ever returning null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerChecked2 extends Lambda implements Function0 {
    public final ComponentOwner owner;

    public LifecycleOwnerChecked2(ComponentOwner componentOwner) {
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
