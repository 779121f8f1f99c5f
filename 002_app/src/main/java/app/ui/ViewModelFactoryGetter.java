/*
 * Wraps an owner as a Function0 whose invoke returns the owner's default
 * ViewModelProvider.Factory, read fresh on every call rather than captured at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryGetter(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
