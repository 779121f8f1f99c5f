/*
 * Returns the default ViewModelProvider factory of the captured HasDefaultViewModelProviderFactory
 * owner on each invoke, so a lazy ViewModel lookup gets its factory later.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProviderF implements Function0 {
    public final HasDefaultViewModelProviderFactory $factory;

    public ViewModelFactoryProviderF(HasDefaultViewModelProviderFactory factory) {
        this.$factory = factory;
    }

    @Override
    public final Object invoke() {
        return this.$factory.getDefaultViewModelProviderFactory();
    }
}
