/*
 * Supplies a ViewModelProvider.Factory lazily: each invoke asks the stored owner for its default
 * factory again rather than caching the result.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryGetter5 implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory factory;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return factory.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryGetter5(HasDefaultViewModelProviderFactory factory) {
        this.factory = factory;
    }
}
