/*
 * Function that, when invoked, asks the HasDefaultViewModelProviderFactory passed to its
 * constructor for its default ViewModelProvider.Factory. No result is cached between calls.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryGetter implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory factory;

    public OwnerFactoryGetter(HasDefaultViewModelProviderFactory factory) {
        this.factory = factory;
    }

    public ViewModelProvider.Factory invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
