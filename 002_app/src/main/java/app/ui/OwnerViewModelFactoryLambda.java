/*
 * Fetches the owner's default ViewModelProvider.Factory only when invoked, asking the owner again
 * on each call and keeping no copy.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactoryLambda implements Function0<Object> {

    public final HasDefaultViewModelProviderFactory owner;

    public OwnerViewModelFactoryLambda(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
