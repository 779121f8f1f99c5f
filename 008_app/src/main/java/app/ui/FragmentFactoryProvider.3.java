/*
 * Chooses the ViewModel factory for a ViewModel whose owner comes from a lazy value. The owner's
 * own default factory is used when it offers one, and the fragment's default factory otherwise.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final LazyValue viewModelLazy;

    public FragmentFactoryProvider(Fragment fragment, LazyValue value) {
        super(0);
        this.fragment = fragment;
        this.viewModelLazy = value;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        LazyValue lazy = this.viewModelLazy;
        // The owner is resolved from the lazy value each time the factory is needed.
        ViewModelStoreOwner owner = OwnerResolver.resolve(lazy);
        // Only an owner that implements HasDefaultViewModelProviderFactory can supply a factory.
        // Any other owner leads to the fragment's factory.
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasFactory != null) {
            ViewModelProvider.Factory factory = hasFactory.getDefaultViewModelProviderFactory();
            // A null default factory from the owner also falls through to the fragment's factory.
            if (factory != null) {
                return factory;
            }
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
