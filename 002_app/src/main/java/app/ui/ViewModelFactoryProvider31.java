/*
 * Wraps a host that has a default ViewModel provider factory and returns that factory on each
 * invoke, asking the host again every time instead of storing it.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider31 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryHost;

    public ViewModelFactoryProvider31(HasDefaultViewModelProviderFactory factoryHost) {
        this.factoryHost = factoryHost;
    }

    @Override
    public final Object invoke() {
        return this.factoryHost.getDefaultViewModelProviderFactory();
    }
}
