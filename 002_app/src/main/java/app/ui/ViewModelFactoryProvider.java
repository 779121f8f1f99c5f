/*
 * Supplies the owner's default ViewModelProvider.Factory on demand, asking the owner again on each
 * invoke rather than caching the result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

// View model factory provider
public final class ViewModelFactoryProvider implements Function0<ViewModelProvider.Factory> {
    /**
     * The owner is queried only inside invoke, so it must be ready to return its factory at that
     * point.
     */
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryProvider(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
