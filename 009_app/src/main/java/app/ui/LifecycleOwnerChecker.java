/*
 * Returns the ComponentOwner's current lifecycle owner only after checking that it is an
 * AssemHost; any other owner, null included, raises IllegalStateException with "Check failed.".
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerChecker extends Lambda implements Function0<LifecycleOwner> {

    public final ComponentOwner $receiver;

    public LifecycleOwnerChecker(ComponentOwner componentOwner) {
        super(0);
        this.$receiver = componentOwner;
    }

    @Override
    public LifecycleOwner invoke() {
        if (!(this.$receiver.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // The owner is read again here, so the value returned is the one current at return time.
        return this.$receiver.getCurrentLifeCycleOwner();
    }
}
