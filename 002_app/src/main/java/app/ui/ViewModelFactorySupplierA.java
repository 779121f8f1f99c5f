/*
 * Returns the default ViewModelProvider.Factory of the wrapped owner, asking the owner again on
 * each invoke instead of caching the result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactorySupplierA implements Function0<ViewModelProvider.Factory> {
    /**
     * This can be any AndroidX owner with a default factory, such as a Fragment or a
     * ComponentActivity.
     */
    public final HasDefaultViewModelProviderFactory factory;

    public ViewModelFactorySupplierA(HasDefaultViewModelProviderFactory factory) {
        this.factory = factory;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.factory.getDefaultViewModelProviderFactory();
    }
}
