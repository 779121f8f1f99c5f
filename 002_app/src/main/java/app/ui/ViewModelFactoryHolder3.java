/*
 * Fetches the default ViewModelProvider factory from the owner supplied at construction each time
 * invoke runs, and returns it directly.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryHolder3 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryOwner;

    public ViewModelFactoryHolder3(HasDefaultViewModelProviderFactory factoryOwner) {
        this.factoryOwner = factoryOwner;
    }

    @Override
    public final Object invoke() {
        return this.factoryOwner.getDefaultViewModelProviderFactory();
    }
}
