/*
 * Chooses a ViewModel factory for a lazily resolved store owner and falls back to the fragment's
 * own default factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryLambda extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    public final LazyValue ownerLazy;

    public FragmentFactoryLambda(Fragment fragment, LazyValue owner) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelProvider.Factory factoryPromise;
        ViewModelStoreOwner owner = OwnerResolver.resolveOwner(this.ownerLazy);
        // The owner's factory is used only if the owner implements
        // HasDefaultViewModelProviderFactory and returns non-null. A plain ViewModelStoreOwner, or
        // a null factory, falls through to the fragment's default.
        if (!(owner instanceof HasDefaultViewModelProviderFactory) || (factoryPromise = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()) == null) {
            factoryPromise = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factoryPromise;
    }
}
