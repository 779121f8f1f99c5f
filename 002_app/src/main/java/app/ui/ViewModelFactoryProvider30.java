/*
 * On every invocation, asks the owner passed to the constructor for its default ViewModelProvider
 * factory, and keeps no cached result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider30 implements Function0 {
    public final HasDefaultViewModelProviderFactory factoryOwner;

    public ViewModelFactoryProvider30(HasDefaultViewModelProviderFactory factoryOwner) {
        this.factoryOwner = factoryOwner;
    }

    @Override
    public final Object invoke() {
        return this.factoryOwner.getDefaultViewModelProviderFactory();
    }
}
