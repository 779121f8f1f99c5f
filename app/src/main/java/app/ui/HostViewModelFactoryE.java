/*
 * Supplies a ViewModelProvider.Factory by querying the held owner's default factory each time
 * invoke runs, so construction captures nothing.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class HostViewModelFactoryE implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryE(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    /**
     * A null owner surfaces as NullPointerException on this call, not in the constructor.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
