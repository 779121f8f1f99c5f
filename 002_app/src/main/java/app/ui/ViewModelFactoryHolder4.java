/*
 * Keeps only the host, not the factory: each invoke asks the host for its default
 * ViewModelProvider factory and returns it as is.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryHolder4 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryHost;

    public ViewModelFactoryHolder4(HasDefaultViewModelProviderFactory factoryHost) {
        this.factoryHost = factoryHost;
    }

    @Override
    public final Object invoke() {
        return this.factoryHost.getDefaultViewModelProviderFactory();
    }
}
