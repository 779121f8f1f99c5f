/*
 * Picks the ViewModelProvider.Factory for a view model. It uses the resolved owner's default
 * factory when the owner offers one, and otherwise falls back to the fragment's own default
 * factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryLambda extends BaseLambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final LazyValue lazyOwner;

    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = OwnerResolver.resolve(this.lazyOwner);
        // Owners that do not implement HasDefaultViewModelProviderFactory skip straight to the
        // fragment's factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            ViewModelProvider.Factory factory2;
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
            if (hasDefaultViewModelProviderFactory != null) {
                factory2 = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
            } else {
                factory2 = null;
            }
            // A null factory from the owner also falls back to the fragment, so invoke returns the
            // fragment's factory whenever the owner path yields nothing.
            if (factory2 != null) {
                factory = factory2;
                return factory;
            }
        }
        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }

    public DefaultFactoryLambda(Fragment fragment, LazyValue ownerListener) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = ownerListener;
    }
}
