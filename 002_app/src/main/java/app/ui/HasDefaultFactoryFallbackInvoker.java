/*
 * Adapts a HasDefaultViewModelProviderFactory into a no-argument function whose result is that
 * owner's default factory, fetched again on each invoke rather than stored.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class HasDefaultFactoryFallbackInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }

    public final HasDefaultViewModelProviderFactory factory;
    public HasDefaultFactoryFallbackInvoker(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }
}
