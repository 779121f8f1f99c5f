/*
 * Defers fetching a ViewModel factory: each invoke asks the stored owner for its default
 * ViewModelProvider.Factory at call time, so the owner must be ready when invoke runs.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider29 implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryProvider29(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
