/*
 * Returns the default ViewModel provider factory of the owner given at construction; every invoke
 * asks that owner again, so nothing is cached and the owner reference lives as long as this
 * object.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider53 implements Function0 {
    public final HasDefaultViewModelProviderFactory factory;

    public ViewModelFactoryProvider53(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }

    @Override
    public final Object invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
