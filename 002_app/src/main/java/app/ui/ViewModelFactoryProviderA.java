/*
 * Returns the held owner's default ViewModelProvider.Factory each time it is invoked, with no
 * caching, so the owner's current factory is always used.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

// View model factory provider A
public final class ViewModelFactoryProviderA implements Function0<ViewModelProvider.Factory> {
    /**
     * The owner's factory is requested lazily, so construction does not touch it.
     */
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryProviderA(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
