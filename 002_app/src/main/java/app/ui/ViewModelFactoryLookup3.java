/*
 * Returns the held owner's default ViewModelProvider factory, resolved each time invoke is called
 * rather than being stored.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryLookup3 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryOwner;

    public ViewModelFactoryLookup3(HasDefaultViewModelProviderFactory factoryOwner) {
        this.factoryOwner = factoryOwner;
    }

    @Override
    public final Object invoke() {
        return this.factoryOwner.getDefaultViewModelProviderFactory();
    }
}
