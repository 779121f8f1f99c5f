/*
 * Defers reading the host's default ViewModelProvider factory until invoke, so the factory is
 * taken from the host when needed rather than at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter3 implements Function0 {

    public final HasDefaultViewModelProviderFactory factoryHost;

    public ViewModelFactoryGetter3(HasDefaultViewModelProviderFactory factoryHost) {
        this.factoryHost = factoryHost;
    }

    @Override
    public final Object invoke() {
        return this.factoryHost.getDefaultViewModelProviderFactory();
    }
}
