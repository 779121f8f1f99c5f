/*
 * Supplies the default ViewModelProvider.Factory of any owner that implements
 * HasDefaultViewModelProviderFactory. The owner is captured at construction and queried again on
 * every invoke, so no factory is stored here.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultFactoryGetter implements Function0<ViewModelProvider.Factory> {

    public final HasDefaultViewModelProviderFactory factory;

    public OwnerDefaultFactoryGetter(HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory) {
        this.factory = hasDefaultViewModelProviderFactory;
    }


    @Override
    public ViewModelProvider.Factory invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }
}
