/*
 * Looks up the held host's default ViewModelProvider factory at invoke time and returns whatever
 * factory the host reports at that moment, unchanged.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryLookup4 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryHost;

    public ViewModelFactoryLookup4(HasDefaultViewModelProviderFactory factoryHost) {
        this.factoryHost = factoryHost;
    }

    @Override
    public final Object invoke() {
        return this.factoryHost.getDefaultViewModelProviderFactory();
    }
}
