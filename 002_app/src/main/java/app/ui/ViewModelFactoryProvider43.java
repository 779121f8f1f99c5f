/*
 * Function0 that returns the wrapped HasDefaultViewModelProviderFactory's default factory at
 * invoke time, querying the owner afresh on each call instead of holding the first result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider43 implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public ViewModelFactoryProvider43(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
