/*
 * Supplies the ViewModelStore of the holder's current lifecycle owner when that owner is an
 * AssemHost, so view models are kept in that host's store; any other owner makes invoke throw
 * IllegalStateException.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class CheckedViewModelStoreLambda extends LambdaBase implements Function0<ViewModelStore> {
    public final ComponentOwner holder;

    public CheckedViewModelStoreLambda(ComponentOwner holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        if (holder.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) holder.getCurrentLifeCycleOwner()).getViewModelStore();
        }
        throw new IllegalStateException("Check failed.");
    }
}
