/*
 * Supplies the default ViewModelProvider.Factory of the wrapped owner whenever invoked.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProviderK implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory factory;
    public ViewModelFactoryProviderK(HasDefaultViewModelProviderFactory factory) {
        this.factory = factory;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The factory is asked for at each call and not stored, so a later change in the owner's
        // default factory is picked up.
        return factory.getDefaultViewModelProviderFactory();
    }
}
