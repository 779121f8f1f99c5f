/*
 * Hands out the wrapped owner's default ViewModelProvider factory, asking the owner for it on each
 * invoke rather than at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactorySupplier implements Function0<Object> {
    public final HasDefaultViewModelProviderFactory factory;

    @Override
    public final Object invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }

    public DefaultFactorySupplier(HasDefaultViewModelProviderFactory factory) {
        this.factory = factory;
    }
}
