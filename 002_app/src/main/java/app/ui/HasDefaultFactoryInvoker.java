/*
 * Wraps a HasDefaultViewModelProviderFactory as a no-argument function that returns its default
 * ViewModelProvider factory, calling the getter on every invoke so nothing is cached here.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class HasDefaultFactoryInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }

    public final HasDefaultViewModelProviderFactory factory;
    public HasDefaultFactoryInvoker(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }
}
