/*
 * Supplies the default ViewModelProvider.Factory of the holder's current lifecycle owner, which
 * must be an AssemHost; with any other owner, invoke throws IllegalStateException("Check
 * failed.").
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class CheckedViewModelFactoryLambda extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final ComponentOwner holder;

    public CheckedViewModelFactoryLambda(ComponentOwner holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        if (holder.getCurrentLifeCycleOwner() instanceof AssemHost) {
            // The owner is fetched again for the cast, so it must still be an AssemHost at this
            // point, or the cast fails.
            return ((AssemHost) holder.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }

        throw new IllegalStateException("Check failed.");
    }
}
