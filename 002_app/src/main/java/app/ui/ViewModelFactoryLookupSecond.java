/*
 * Supplier that returns the default ViewModelProvider factory of the object it wraps. It asks
 * again on each invocation instead of keeping the first result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryLookupSecond implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryLookupSecond(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
