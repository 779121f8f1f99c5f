/*
 * Chooses the view-model factory. The resolved owner's default factory is used when the owner
 * offers one and returns it non-null; otherwise the fragment's own default factory is used.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelFactoryProvider2 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final LazyValue ownerProvider;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = OwnerResolver.resolveOwner(ownerProvider);
        ViewModelProvider.Factory factory;
        if ((owner instanceof HasDefaultViewModelProviderFactory)) {
            // instanceof is false for null, so a null owner takes the else branch and reaches the
            // fallback.
            factory = ((HasDefaultViewModelProviderFactory)owner) != null ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelProviderFactory() : null;
        } else {
            factory = null;
        }
        ViewModelProvider.Factory f = factory;
        // For example, an owner that implements only ViewModelStoreOwner leaves factory null, so
        // the fragment's default factory is returned.
        factory = f != null ? f : fragment.getDefaultViewModelProviderFactory();
        return factory;
    }

    public OwnerViewModelFactoryProvider2(Fragment fragment, LazyValue ownerProvider) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }
}
