/*
 * Returns the held owner's default ViewModelProvider.Factory when invoked, so the lookup happens
 * at use time rather than at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactoryGetterD implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }

    public OwnerViewModelFactoryGetterD(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }
}
