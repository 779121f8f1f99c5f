/*
 * Lazily fetches the default ViewModelProvider.Factory from the held owner on every invoke,
 * keeping no copy between calls.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

// View model factory provider B
public final class ViewModelFactoryProviderB implements Function0<ViewModelProvider.Factory> {
    /**
     * The owner is only read inside invoke, so building this object never asks for the factory.
     */
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryProviderB(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
