/*
 * Turns an owner into a no-argument Kotlin function returning that owner's default ViewModel
 * provider factory.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class ActivityVmFactoryGetterD implements Function0 {
    public final HasDefaultViewModelProviderFactory owner;

    public ActivityVmFactoryGetterD(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // No caching: every invoke goes back to the owner for the factory.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
