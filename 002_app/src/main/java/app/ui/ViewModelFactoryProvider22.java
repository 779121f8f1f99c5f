/*
 * Function0 that returns the default ViewModel provider factory of the owner captured at
 * construction each time it is invoked, so the lookup waits until it is needed.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider22 implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryProvider22(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
