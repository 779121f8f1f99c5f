/*
 * Supplier that returns the default ViewModelProvider factory of the wrapped object. The factory
 * is requested anew on each invocation rather than cached after the first call.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryLookup implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryLookup(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
