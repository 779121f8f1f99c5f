/*
 * Hands out the default ViewModelProvider.Factory of the stored owner, but only when invoked. The
 * factory is therefore read at call time, not when this object is built.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryGetter implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    @Override
    public final Object invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryGetter(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }
}
