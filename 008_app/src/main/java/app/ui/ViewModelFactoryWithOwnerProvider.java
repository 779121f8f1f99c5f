/*
 * Chooses the view model factory for a lazily resolved owner. If that owner offers a non-null
 * default factory, it is used; otherwise the fragment's own default factory is used.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryWithOwnerProvider extends _02pH implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final LazyValue ownerLazy;

    public ViewModelFactoryWithOwnerProvider(Fragment fragment, LazyValue lazyValue) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazyValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultFactory;
        ViewModelStoreOwner owner = OwnerResolver.getOwner(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner that does not implement HasDefaultViewModelProviderFactory, or one that returns
        // a null factory, both fall back to the fragment. For example, an owner that is only a
        // ViewModelStoreOwner gets the fragment's factory.
        return (hasDefaultViewModelProviderFactory == null || (defaultFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) ? this.fragment.getDefaultViewModelProviderFactory() : defaultFactory;
    }
}
