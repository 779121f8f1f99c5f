/*
 * Returns the held owner's default ViewModelProvider.Factory, looked up on each invoke instead of
 * being captured when this object is built.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class HostViewModelFactoryF implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    public HostViewModelFactoryF(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }

    /**
     * Each call reflects the owner's answer at that moment; a null owner throws
     * NullPointerException here.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
