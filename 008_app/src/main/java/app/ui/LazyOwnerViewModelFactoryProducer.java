/*
 * Chooses the ViewModelProvider factory for a fragment's lazily created view model, preferring the
 * store owner's default factory and otherwise using the fragment's own default factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class LazyOwnerViewModelFactoryProducer extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment this_viewModels;
    public final Lazy<ViewModelStoreOwner> owner;

    public LazyOwnerViewModelFactoryProducer(Fragment fragment, Lazy<ViewModelStoreOwner> lazyOwner) {
        super(0);
        this.this_viewModels = fragment;
        this.owner = lazyOwner;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.viewModels$lambda$1(this.owner);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // The fragment's factory is used when the owner lacks HasDefaultViewModelProviderFactory
        // or returns null from it. For example, an owner that is another fragment supplies its own
        // factory, while a plain ViewModelStoreOwner falls back to this fragment's.
        return (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) ? this.this_viewModels.getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
    }
}
