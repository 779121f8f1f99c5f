/*
 * Returns the default ViewModelProvider.Factory of the owner given at construction. The owner can
 * be any HasDefaultViewModelProviderFactory. Every invoke delegates to the owner afresh instead of
 * keeping the factory.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactoryGetter implements Function0<ViewModelProvider.Factory> {

    public final HasDefaultViewModelProviderFactory factory;

    public OwnerViewModelFactoryGetter(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }
}
