/*
 * Returns the default ViewModelProvider factory of the held owner, fetching it at call time so
 * that the owner decides which factory is current.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryResolver2 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryOwner;

    public ViewModelFactoryResolver2(HasDefaultViewModelProviderFactory factoryOwner) {
        this.factoryOwner = factoryOwner;
    }

    @Override
    public final Object invoke() {
        return this.factoryOwner.getDefaultViewModelProviderFactory();
    }
}
