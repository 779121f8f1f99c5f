/*
 * Returns the default view model provider factory of the captured
 * HasDefaultViewModelProviderFactory, asking it anew on each call.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterFifth implements Function0 {
    /**
     * Captured once at construction; invoke only delegates to it and adds no checks.
     */
    public final HasDefaultViewModelProviderFactory factory;

    public DefaultFactoryGetterFifth(final HasDefaultViewModelProviderFactory factoryVar) {
        super();
        this.factory = factoryVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
