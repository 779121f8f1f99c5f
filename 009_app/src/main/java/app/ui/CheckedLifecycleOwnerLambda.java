/*
 * Returns the holder's current lifecycle owner only when it is an AssemHost; any other owner, null
 * included, makes invoke throw IllegalStateException with the message "Check failed."
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CheckedLifecycleOwnerLambda extends LambdaBase implements Function0<LifecycleOwner> {
    public final ComponentOwner holder;

    public CheckedLifecycleOwnerLambda(ComponentOwner holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        if (holder.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return holder.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.");
    }
}
