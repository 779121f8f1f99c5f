/*
 * Returns the held owner's default ViewModelProvider.Factory, fetched when invoke runs rather than
 * when this object is built.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class HostViewModelFactoryD implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryD(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    /**
     * No result is stored; every call asks the owner again, and a null owner throws
     * NullPointerException here.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
