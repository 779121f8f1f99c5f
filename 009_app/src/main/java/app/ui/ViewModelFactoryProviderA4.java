/*
 * Supplies the owner's default ViewModel factory on demand: nothing is read at construction, and
 * each invoke asks the owner again.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProviderA4 implements Function0<ViewModelProvider.Factory> {
    public final HasDefaultViewModelProviderFactory owner;

    public ViewModelFactoryProviderA4(HasDefaultViewModelProviderFactory owner) {
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Returns whatever factory the owner gives at call time.
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
