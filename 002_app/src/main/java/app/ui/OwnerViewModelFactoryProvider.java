/*
 * Wraps a HasDefaultViewModelProviderFactory so its default ViewModelProvider.Factory can be
 * fetched on demand. Each invoke calls the owner again, and nothing is held between calls.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactoryProvider implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory factory;

    public OwnerViewModelFactoryProvider(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }



    public ViewModelProvider.Factory invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
