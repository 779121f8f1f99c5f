/*
 * Chooses a ViewModelProvider.Factory. It uses the resolved owner's default factory when the owner
 * implements HasDefaultViewModelProviderFactory and returns one; otherwise it uses the stored
 * fragment's own default factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactory extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final LazyValue ownerLazy;

    @Override
    public Object invoke() {
        // The owner is taken from the lazy value only when invoked, so it is obtained on first
        // use.
        ViewModelStoreOwner provider = OwnerResolver.resolve(this.ownerLazy);
        if (provider instanceof HasDefaultViewModelProviderFactory) {
            HasDefaultViewModelProviderFactory hasDefault = (HasDefaultViewModelProviderFactory) provider;
            if (hasDefault != null) {
                ViewModelProvider.Factory factory = hasDefault.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }
        }
        // Fallback for owners without defaults or with a null factory; the fragment must be
        // attached for its default factory to be available.
        return this.fragment.getDefaultViewModelProviderFactory();
    }

    public OwnerViewModelFactory(Fragment fragment, LazyValue lazyValue) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazyValue;
    }
}
