/*
 * Returns the default ViewModelProvider factory of the captured HasDefaultViewModelProviderFactory
 * owner on each invoke, so a lazy ViewModel lookup gets its factory when needed.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProviderB2 implements Function0 {
    public final HasDefaultViewModelProviderFactory $factory;

    public ViewModelFactoryProviderB2(HasDefaultViewModelProviderFactory factory) {
        this.$factory = factory;
    }

    @Override
    public final Object invoke() {
        return this.$factory.getDefaultViewModelProviderFactory();
    }
}
