/*
 * Supplies a ViewModelProvider.Factory by asking the held owner for its default factory each time
 * invoke runs, so nothing is captured at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class HostViewModelFactoryA implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryA(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    /**
     * A null owner fails here with NullPointerException, not in the constructor.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
