/*
 * Defers the default ViewModelProvider factory lookup: the owner given at construction is asked
 * for its factory on each invoke, not once when this object is built.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter2 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryOwner;

    public ViewModelFactoryGetter2(HasDefaultViewModelProviderFactory factoryOwner) {
        this.factoryOwner = factoryOwner;
    }

    @Override
    public final Object invoke() {
        return this.factoryOwner.getDefaultViewModelProviderFactory();
    }
}
