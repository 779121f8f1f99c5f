/*
 * Exposes the default ViewModelProvider factory of the wrapped HasDefaultViewModelProviderFactory
 * as a no-argument function; each invoke calls the getter afresh and returns its result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class HasDefaultFactoryLegacyInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }

    public final HasDefaultViewModelProviderFactory factory;
    public HasDefaultFactoryLegacyInvoker(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }
}
