/*
 * Supplies the held owner's default ViewModelProvider.Factory, looked up when invoke runs rather
 * than when this object is constructed.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class HostViewModelFactoryB implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryB(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    /**
     * Nothing is cached, so each call returns whatever the owner reports at that moment; a null
     * owner throws here.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
