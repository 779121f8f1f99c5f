/*
 * Supplies the held host's default ViewModelProvider factory lazily; each invoke calls
 * getDefaultViewModelProviderFactory afresh, so no factory is kept between calls.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactorySupplier16 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryHost;

    public ViewModelFactorySupplier16(HasDefaultViewModelProviderFactory factoryHost) {
        this.factoryHost = factoryHost;
    }

    @Override
    public final Object invoke() {
        return this.factoryHost.getDefaultViewModelProviderFactory();
    }
}
