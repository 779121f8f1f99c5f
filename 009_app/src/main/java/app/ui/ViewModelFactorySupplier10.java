/*
 * Defers fetching the default ViewModelProvider.Factory until invoked and asks the wrapped owner
 * again on every call, so code that expects a plain Function0 can obtain the factory lazily.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactorySupplier10 implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactorySupplier10(HasDefaultViewModelProviderFactory haveDefaultViewModelProviderFactory) {
        this.owner = haveDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
