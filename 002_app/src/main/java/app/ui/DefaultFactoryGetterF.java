/*
 * Defers obtaining a ViewModelProvider.Factory until invoke, then delegates to the owner's
 * getDefaultViewModelProviderFactory. Repeated invokes repeat the lookup instead of reusing an
 * earlier result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetterF implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory factory;
    
    public DefaultFactoryGetterF(HasDefaultViewModelProviderFactory factory) {
        this.factory = factory;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }
}
