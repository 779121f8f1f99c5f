/*
 * Wraps a HasDefaultViewModelProviderFactory owner as a no-argument function returning its default
 * ViewModelProvider.Factory, which is requested at each call rather than captured at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterAlt1 implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryGetterAlt1(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.owner = hasDefaultViewModelProviderFactory;
    }
}
